/*
 * Function-reference object for createSegment. From an id and the previous ChannelSegment, it
 * builds the next segment, linked to the previous one and sharing its channel.
 */
package channels

import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentCreator : FunctionReferenceImpl(
    2,
    ChannelSegmentKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), TwoArgFunction {

    override fun invoke(segmentId: Any, previousSegment: Any): Any? {
        val id = (segmentId as Number).toLong()
        val previous = previousSegment as ChannelSegment
        // Throws if the previous segment has no channel.
        val channel = previous.channel!!
        return ChannelSegment(
            id,
            previous,
            channel,
            0,
        )
    }
}
