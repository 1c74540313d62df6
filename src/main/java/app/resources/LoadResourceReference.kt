/*
 * Callable reference to loadResource, bound to one ResourceLoader. Its reflection members report
 * the owner class, name and JVM signature, and invoking it loads the resource named by its
 * argument.
 */
package app.resources

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class LoadResourceReference(receiver: ResourceLoader) : FunctionReference(1, receiver), Function1<Any?, Any?> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)
    }

    override val name: String
        get() = "loadResource"

    override fun getSignature(): String {
        return "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
    }

    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a String fails this cast.
        return (this.receiver as ResourceLoader).loadResource(p1 as String)
    }
}
