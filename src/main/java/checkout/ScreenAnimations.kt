package checkout

/**
 * The four animation resources of a screen change, in FragmentTransaction.setCustomAnimations order.
 */
data class ScreenAnimations(
    val enterAnimRes: Int,
    val exitAnimRes: Int,
    val popEnterAnimRes: Int,
    val popExitAnimRes: Int
)
