// Branches of SleepSourceSupplier whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 0: sleep/ui/lambdas/LazyViewModelHolder.kt
package sleep.ui.lambdas;

            case 0:
                return ((SleepHostFragment) this.target).requireActivity();
