// Branches of SceneLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 8, 9, 10, 11, 12, 13, 14: app/debug/DataManagementScreens.kt (bodies call la.l_2.f, which no file holds yet)
package app.ui.screens

            8 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("KILL TO RESTART", null, (composer.j(ThemeLocals.LocalColors) as AppColors).buttonContent,
                        0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6, 0, 262138)
                } else {
                    composer.Q()
                }
                Unit
            }
            9 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("ERASE DB", null, x_2.d, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 390,
                        0, 262138)
                } else {
                    composer.Q()
                }
                Unit
            }
            10 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Generate merge-able sessions", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            11 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Select file", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6,
                        0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            12 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Import data", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6,
                        0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            13 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Select ZIP file", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer,
                        6, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            14 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f("Restore", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.Q()
                }
                Unit
            }
