package com.welnozo.player

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnTheSplashScreen() {
        val app = AppDriver()
        app.settle(1000)
        assertTrue("splash logo: ${app.descriptions()}", "Lumeno" in app.descriptions())
    }
}
