package com.welnozo.player

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnTheSplashScreen() {
        // The backend's domains are known, so the start looks nothing up over the internet.
        BackendServer().start().use { backend ->
            StandIns.pointAppAt(backend)
            AppDriver().use { app ->
                app.settle(1000)
                assertTrue("splash logo: ${app.descriptions()}", "Lumeno" in app.descriptions())
            }
        }
    }
}
