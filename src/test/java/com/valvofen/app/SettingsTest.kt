/*
 * Drives the settings tab of the main screen under Robolectric: after start-up it taps each
 * settings row in turn and checks the screen or intent that follows. All rows are clicked through
 * the one SettingFragment binding taken at the start, so the main activity and that fragment must
 * stay alive for the whole test. The FAQ part also expands the first and last questions and
 * compares each shown answer with its string resource.
 */
package com.valvofen.app

import android.content.Intent
import android.widget.TextView
import androidx.core.content.edit
import com.valvofen.app.ext.sp
import com.valvofen.app.ui.activity.AboutActivity
import com.valvofen.app.ui.activity.AccountActivity
import com.valvofen.app.ui.activity.FaqActivity
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.PrivacyDetailActivity
import com.valvofen.app.ui.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class SettingsTest {
    @Test
    fun settingsRowsOpenTheirScreens() {
        Host.start()
        // Written before MainActivity is created, so the flag is already stored when the activity
        // starts.
        sp.edit { putBoolean("FIRST_USE_APP", false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.run(1_000)
        // Taps the third child of the bottom navigation, which must bring up a SettingFragment;
        // single() fails if there is none or more than one.
        main.binding.navigation.getChildAt(2).performClick()
        Host.run(500)
        val b = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding
        // Each call takes the next started-activity intent from the shadow and removes it, so
        // every call sees a different intent.
        val next = { shadowOf(main).nextStartedActivity }

        b.accountTv.performClick()
        assertEquals("Account", Host.next(main, AccountActivity::class.java).binding.includeAction.tvTitle.text)

        // FAQ: a question expands to its own answer (first and last of the six).
        b.faqTv.performClick()
        val faq = Host.next(main, FaqActivity::class.java)
        val list = faq.binding.expandListView
        assertEquals(6, list.expandableListAdapter.groupCount)
        for ((group, answer) in listOf(0 to R.string.virtual_private, 5 to R.string.we_earn_income)) {
            // Group indexes and flat positions differ once any group is open, so the flat position
            // is derived from the packed group position; child views are then indexed relative to
            // firstVisiblePosition.
            val position = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(group))
            assertFalse(list.isGroupExpanded(group))
            list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
            Host.run(200)
            assertTrue(list.isGroupExpanded(group))
            // The answer row sits just below its expanded group, at position + 1.
            val shown = list.getChildAt(position + 1 - list.firstVisiblePosition).findViewById<TextView>(R.id.faq_content)
            assertEquals(faq.getString(answer), shown.text.toString())
            // Collapsed again so that group 0's answer row no longer shifts the flat position of
            // group 5.
            list.collapseGroup(group)
        }

        b.aboutTv.performClick()
        // versionName can be null when the manifest gives none, hence the check before it is used
        // in the expected text.
        val version = Host.app.packageManager.getPackageInfo(Host.app.packageName, 0).versionName
        assertNotNull(version)
        assertEquals("Current Version:$version", Host.next(main, AboutActivity::class.java).binding.aboutTv2.text)

        b.rateTv.performClick()
        // The rate row is checked only by its VIEW action and data; no activity class is resolved
        // for it.
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.valvofen.app", it.dataString)
        }
        b.privacyTv.performClick()
        Host.next(main, PrivacyDetailActivity::class.java)
        b.feedbackTv.performClick()
        next().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:feedback@mail.example", it.dataString)
        }
    }
}
