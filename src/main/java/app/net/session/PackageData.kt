/*
 * Holds a typed message payload whose equality and hash compare the type and the body bytes by
 * content, not by array identity.
 */
package app.net.session

data class PackageData(
    val type: Int, val messageId: Long, val body: ByteArray) {

    // messageId is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PackageData

        if (type != other.type) return false
        return body.contentEquals(other.body)
    }

    override fun hashCode(): Int {
        // Uses only the fields equals compares, so equal packages always hash alike.
        return type * 31 + body.contentHashCode()
    }
}
