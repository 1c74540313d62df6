package app.connection

import app.payload.TransferPipeline

class SwitchTaskSupplier(private val owner: AdLauncher, private val index: Int) : () -> Any {

    /**
     * Index 0 yields a ConnectionTask. Indices 1 to 4 get fixed Transmitter arguments. Any other
     * index, including negatives, falls to the last Transmitter case.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> ConnectionTask(owner, 0)
            else -> createTask()
        }
    }

    private fun createTask(): TransferPipeline {
        val config = owner.config
        return when (index) {
            1 -> Transmitter(7, config, 6, owner, 0)
            2 -> Transmitter(1, config, 0, owner, 1)
            3 -> Transmitter(11, config, 10, owner, 2)
            4 -> Transmitter(5, config, 4, owner, 3)
            else -> Transmitter(9, config, 8, owner, 4)
        }
    }
}
