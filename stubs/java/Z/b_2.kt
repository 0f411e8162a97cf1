// Stand-in names: composableLambdaInstance(key, tracked, block) as the shrunk list content calls it;
// the builders that take the result (x.c) run the block as it is.
package Z

@Suppress("UNUSED_PARAMETER")
fun <T> b_2(key: Int, block: T, tracked: Boolean): T = block
