/*
 * A cancellation callback that releases the lock owner recorded on a waiting segment. For any kind
 * other than 0 it first writes that owner into the holder through lockOwnerUpdater.
 */
package sync.semaphore

class SegmentCancelHandler(private val owner: AtomicBooleanHolder, private val segment: Waiter, private val kind: Int) : Function1<Throwable?, Unit> {
    override fun invoke(act: Throwable?) {
        when (kind) {
            0 -> owner.release(segment.lockOwner)
            else -> {
                AtomicBooleanHolder.lockOwnerUpdater.set(
                     owner, segment.lockOwner
                )
                owner.release(segment.lockOwner)
            }
        }
    }
}
