/*
 * Supplies a ViewPager2 with five onboarding pages and builds each page's fragment on demand from
 * its position. FragmentStateAdapter handles saving and restoring the fragments, so this class
 * only fixes the page count and maps each position to a fragment.
 */
package com.norvelin.spanishenglishtranslator.Activities.toturials.tab_adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvelin.spanishenglishtranslator.Activities.toturials.fragments.OnBoardingFive
import com.norvelin.spanishenglishtranslator.Activities.toturials.fragments.OnBoardingFour
import com.norvelin.spanishenglishtranslator.Activities.toturials.fragments.OnBoardingOne
import com.norvelin.spanishenglishtranslator.Activities.toturials.fragments.OnBoardingThree
import com.norvelin.spanishenglishtranslator.Activities.toturials.fragments.OnBoardingTwo

/**
 * Must match the branches 0 to 4 in createFragment; raising it without adding a branch makes the
 * extra positions show OnBoardingOne again.
 */
private const val NUM_TABS = 5
class TutorialsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnBoardingOne()
            1 -> OnBoardingTwo()
            2 -> OnBoardingThree()
            3 -> OnBoardingFour()
            4 -> {
                return OnBoardingFive()
            }
            else -> {
                // Positions outside 0 to 4 fall back to the first page; getItemCount keeps the
                // pager from asking for them.
                return OnBoardingOne()
            }
        }
    }

}
