// Stand-in name: a Saver built from a save and a restore function.
package I

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST")
class A_2(private val save: Any, private val restore: Any, private val kind: Int) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = (save as (SaverScope, Any?) -> Any?)(this, value)
    override fun restore(value: Any): Any? = (restore as (Any?) -> Any?)(value)
}
