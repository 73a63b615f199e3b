/*
 * Checks the main screen's region gate. The system property backend.ip.country sets the country
 * the lookup reports. CN brings up a blocking dialog tagged checkCN, and US does not. With the
 * backend stopped on a zh-configured device, no answer arrives and the dialog still shows. A third
 * class checks the MyDialogFragment builder: each button runs only its own block, and the dialog
 * is removed.
 */
package com.valvofen.app

import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.IpLocationManager
import com.valvofen.app.ui.activity.AccountActivity
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.dialog.MyDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Clears the first-use flag before building, so the main screen starts directly.
 */
private fun launchMain(): MainActivity {
    sp.edit { putBoolean("FIRST_USE_APP", false) }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

private fun MainActivity.blockingDialog() = supportFragmentManager.findFragmentByTag("checkCN") as MyDialogFragment?

@RunWith(HostRunner::class)
class RegionCheckTest {
    @After
    fun clear() {
        // System properties outlive a test within the same JVM, so the country is cleared after
        // each one.
        System.clearProperty("backend.ip.country")
    }

    @Test
    fun usPassesCnIsBlocked() {
        Host.start()
        System.setProperty("backend.ip.country", "US")
        val us = launchMain()
        assertTrue(Host.run(20_000) { IpLocationManager.ipLiveData.value?.countryCode == "US" })
        Host.run(1_000)
        assertNull(us.blockingDialog())
        assertEquals("127.0.0.1", IpLocationManager.ipHost)

        System.setProperty("backend.ip.country", "CN")
        val cn = launchMain()
        // A second main screen is launched for the new country; the US one is left as it is.
        assertTrue(Host.run(20_000) { cn.blockingDialog() != null })
        assertEquals("CN", IpLocationManager.ipLiveData.value?.countryCode)
        // Its buttons call System.exit: never clicked.
        assertTrue(cn.blockingDialog()!!.dialog!!.isShowing)
    }
}

/** No lookup answer (the backend is gone) on a Chinese-language device. */
@RunWith(HostRunner::class)
@Config(qualifiers = "zh")
class RegionCheckZhTest {
    @Test
    fun noAnswerOnZhDeviceIsBlocked() {
        Host.start()
        Host.backend.stop()
        val main = launchMain()
        // With no answer, ipLiveData stays null and the dialog is still expected on this zh
        // configuration.
        assertTrue(Host.run(30_000) { main.blockingDialog() != null })
        assertNull(IpLocationManager.ipLiveData.value)
    }
}

/** The dialog's rule: each button runs its own block, then the dialog closes. */
@RunWith(HostRunner::class)
class DialogButtonsTest {
    @Test
    fun eachButtonRunsItsBlockAndCloses() {
        Host.start()
        val host = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        for (button in listOf(R.id.cancel, R.id.confirm)) {
            // A fresh list each pass, so the check proves exactly one block ran and that it was
            // the clicked button's.
            val ran = mutableListOf<Int>()
            MyDialogFragment.Builder().setContent("Sure?")
                .setCancel { ran += R.id.cancel }.setConfirm { ran += R.id.confirm }
                .build().showDailog(host.supportFragmentManager, "ask")
            Host.run(200)
            val view = host.dialogView("ask")
            assertEquals("Sure?", view.findViewById<TextView>(R.id.dialog_content).text)
            view.findViewById<View>(button).performClick()
            Host.run(200)
            assertEquals(listOf(button), ran)
            // The fragment is gone after the click, which lets the next pass show a new dialog
            // under the same tag.
            assertNull(host.supportFragmentManager.findFragmentByTag("ask"))
        }
    }

    private fun AccountActivity.dialogView(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as MyDialogFragment).requireView()
}
