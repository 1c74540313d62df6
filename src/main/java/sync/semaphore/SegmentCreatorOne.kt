/*
 * Creates the Segment for a given id and predecessor, passing 0 as the third argument.
 */
package sync.semaphore

object SegmentCreatorOne : Function2<Long, Segment?, Segment> {
    override fun invoke(segId: Long, prev: Segment?): Segment = Segment(segId, prev, 0)
}
