/*
 * Shows a five-page swipeable introduction. When the user finishes or skips it, the code records
 * that the first launch is over and opens HomeActivity in a fresh task. onCreate creates the prefs
 * and calls initViews, which connects the pager to IntroPagerAdapter and the page-change listener.
 * Each page selection redraws the dot indicator, switches the Next/Start label and shows or hides
 * Skip. Both buttons go through onClick, which either moves the pager forward or calls
 * finishIntro.
 */
package com.renrifen.internetguard.playguard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrifen.internetguard.R
import com.renrifen.internetguard.activities.HomeActivity

class PlayGuideActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var viewPager: ViewPager
    private lateinit var btnNext: Button
    private lateinit var btnSkip: Button
    private var dotsLayout: LinearLayout? = null
    private lateinit var prefManager: FirstLaunchPrefs
    /**
     * Only fires after initViews registers it. On the last index (4 with five images) Next reads
     * as start and Skip is hidden; any earlier page restores both.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            drawDots(position)
            if (position == introImages.size - 1) {
                btnNext!!.text = getString(R.string.start)
                btnSkip!!.visibility = View.GONE
            } else {
                btnNext!!.text = getString(R.string.next)
                btnSkip!!.visibility = View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * These arrays run in parallel by page: position n shows introImages[n] with introTexts[n], so
     * both must keep the same length and agree with getCount.
     */
    private val introImages = intArrayOf(R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3, R.drawable.intro_4, R.drawable.intro_5)
    private val introTexts = intArrayOf(R.string.string_intro_1, R.string.string_intro_2, R.string.string_intro_3, R.string.string_intro_4, R.string.string_intro_5)

    companion object {
        // These static accessors reach into a given instance. The button and prefs getters read
        // lateinit fields, so they throw UninitializedPropertyAccessException if called before
        // onCreate and initViews have assigned them.
        @JvmStatic
        fun drawDots(activity: PlayGuideActivity, position: Int) = activity.drawDots(position)

        @JvmStatic
        fun getBtnNext(activity: PlayGuideActivity): Button = activity.btnNext

        @JvmStatic
        fun getBtnSkip(activity: PlayGuideActivity): Button = activity.btnSkip

        @JvmStatic
        fun getPrefManager(activity: PlayGuideActivity): FirstLaunchPrefs = activity.prefManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_guide)
        prefManager = FirstLaunchPrefs(this)
        // If initViews throws, the exception is only printed, and the activity stays open with
        // whatever views were assigned before the failure.
        try {
            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        dotsLayout = findViewById(R.id.layoutDots)
        viewPager = findViewById(R.id.view_pager)
        val myViewPagerAdapter = IntroPagerAdapter()
        viewPager!!.adapter = myViewPagerAdapter
        viewPager!!.addOnPageChangeListener(pageChangeListener)
        // Draws the indicator for page 0 straight away, since the listener only reacts to later
        // page changes.
        drawDots(0)
        btnSkip = findViewById(R.id.btn_skip)
        btnNext = findViewById(R.id.btn_next)
        btnSkip!!.setOnClickListener(this)
        btnNext!!.setOnClickListener(this)
    }

    /**
     * Rebuilds the whole indicator on every call rather than recolouring. It clears the layout,
     * adds one grey text dot per image, then colours the dot at currentPosition dark; with
     * currentPosition 2 of 5, the third dot is highlighted. currentPosition must lie in 0 until
     * introImages.size, or the array access throws.
     */
    private fun drawDots(currentPosition: Int) {
        val dots = arrayOfNulls<TextView>(introImages.size)
        dotsLayout!!.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(applicationContext)
            dots[i]?.text = Html.fromHtml("&#8226;")
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(resources.getColor(R.color.color_grey))
            dotsLayout!!.addView(dots[i])
        }
        if (dots.isNotEmpty()) dots[currentPosition]?.setTextColor(resources.getColor(R.color.colorPrimaryDark))
    }

    /**
     * Returns a page index relative to the current one: with currentItem 3, offsetFromCurrent(+1)
     * gives 4.
     */
    private fun offsetFromCurrent(i: Int): Int {
        return viewPager!!.currentItem + i
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_next -> {
                // On the last page (currentItem 4), nextIndex is 5, which equals introImages.size,
                // so Next ends the intro instead of paging.
                val nextIndex = offsetFromCurrent(+1)
                try {
                    if (nextIndex < introImages.size) viewPager!!.currentItem = nextIndex else {
                        finishIntro()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.btn_skip -> try {
                finishIntro()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun finishIntro() {
        // Writes the flag through a new FirstLaunchPrefs on the application context; the
        // prefManager field is not used here.
        val prefManager = FirstLaunchPrefs(applicationContext)
        prefManager.setFirstTimeLaunch(false)
        // Clearing the task leaves HomeActivity as its only activity, so Back from home cannot
        // return to this guide.
        val i = Intent(this@PlayGuideActivity, HomeActivity::class.java)
        // Closing all the Activities
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
        finish()
        // Called right after finish so the slide animations replace the default transition for
        // this switch.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    private inner class IntroPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // Fixed at 5 to match the two arrays; if they change length, this must change too, or
            // instantiateItem indexes out of range or pages go unshown.
            return 5
        }

        /**
         * Inflates without attaching, adds the page to the container itself, and returns that same
         * View as the page's key object.
         */
        public override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.row_pager_adapter, container, false)
            val bgImg = view.findViewById<ImageView>(R.id.imgIntroSlider)
            val txtIntroSlider = view.findViewById<TextView>(R.id.txtIntroText)
            bgImg.setImageResource(introImages[position])
            txtIntroSlider.setText(introTexts[position])
            container.addView(view)
            return view
        }

        public override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity comparison works because instantiateItem returns the page View itself as
            // its key.
            return view === obj
        }
    }
}
