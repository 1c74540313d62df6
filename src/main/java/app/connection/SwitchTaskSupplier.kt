/*
 * Builds a new task for an index: 0 gives a ConnectionTask, 1 to 4 each pick a Transmitter with
 * fixed numbers, and any other index, including a negative one, gets the last Transmitter.
 */
package app.connection

import app.payload.TransferPipeline

class SwitchTaskSupplier(private val owner: ConnectionManager, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> ConnectionTask(owner)
            else -> createTask()
        }
    }

    private fun createTask(): TransferPipeline {
        return when (index) {
            1 -> Transmitter(7, 6, owner, 0)
            2 -> Transmitter(1, 0, owner, 1)
            3 -> Transmitter(11, 10, owner, 2)
            4 -> Transmitter(5, 4, owner, 3)
            else -> Transmitter(9, 8, owner, 4)
        }
    }
}
