/*
 * On the wire each frame is a 4-byte length, then a 4-byte type, an 8-byte message id and the
 * body; for example, a 5-byte body gives a length field of 17 and 21 bytes in all. Inbound bytes
 * pass the frame decoder, which strips the length, and then PackageDataDecoder. Outbound messages
 * run in reverse, with PackageDataEncoder before the prepender adds the length.
 */
package app.net

import app.net.session.PackageData
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPipeline
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.LengthFieldPrepender
import io.netty.handler.codec.MessageToByteEncoder
import io.netty.handler.codec.MessageToMessageDecoder

/** Writes a frame body: int type, long message id, then the body bytes. */
class PackageDataEncoder : MessageToByteEncoder<PackageData>() {
    override fun encode(ctx: ChannelHandlerContext, msg: PackageData, out: ByteBuf) {
        out.writeInt(msg.type)
        out.writeLong(msg.messageId)
        out.writeBytes(msg.body)
    }
}

/** Reads a frame body written by [PackageDataEncoder]. */
class PackageDataDecoder : MessageToMessageDecoder<ByteBuf>() {
    override fun decode(ctx: ChannelHandlerContext, msg: ByteBuf, out: MutableList<Any>) {
        val type = msg.readInt()
        val messageId = msg.readLong()
        val body = ByteArray(msg.readableBytes())
        msg.readBytes(body)
        out.add(PackageData(type, messageId, body))
    }
}

/** Length-prefixed frames (4-byte length) carrying [PackageData]. */
fun ChannelPipeline.addFrameCodec(): ChannelPipeline = addLast(LengthFieldBasedFrameDecoder(Int.MAX_VALUE, 0, 4, 0, 4))
    .addLast(LengthFieldPrepender(4))
    .addLast(PackageDataDecoder())
    .addLast(PackageDataEncoder())
