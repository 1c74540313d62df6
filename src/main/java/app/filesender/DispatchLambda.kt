package app.filesender

class DispatchLambda(
    private val fileSender: FileSender,
    private val path: String,
    private val mode: Int,
) : () -> Unit {
    /**
     * Mode 0 reports this side's error message path. Any other mode reports it as the peer's error.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                fileSender.newState(ErrorState(path))
            }
            else -> {
                fileSender.newState(RemoteErrorState(path))
            }
        }
    }
}
