/*
 * Creates the Segment for a given id and predecessor, passing 0 as the third argument, the same as
 * SegmentCreatorOne.
 */
package sync.semaphore

object SegmentCreatorTwo : kotlin.jvm.functions.Function2<Long, Segment?, Segment> {
    override fun invoke(segId: Long, prev: Segment?) = Segment(segId, prev, 0)

}
