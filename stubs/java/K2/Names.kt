// Stand-in names for kotlin's function types, as the shrunk code names them.
package K2

typealias a_2 = Function0<Any?>
typealias l_2 = Function1<Any?, Any?>
typealias p_2 = Function2<Any?, Any?, Any?>
typealias q_2 = Function3<Any?, Any?, Any?, Any?>
typealias r_2 = Function4<Any?, Any?, Any?, Any?, Any?>
