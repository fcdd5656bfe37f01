/*
 * Stand-in for the ad service, which is not rebuilt here (no network): house banners only. Each
 * banner advertises one of the maker's apps and its action opens that app's store page.
 */
package jp.co.renmeto.quiz_kit.model.usecase

import android.content.Context
import android.view.View
import android.widget.TextView
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.data.AdBannerModel
import jp.co.renmeto.quiz_kit.model.entity.type.AppInStoreType
import jp.co.renmeto.quiz_kit.model.entity.type.ScreenType
import jp.co.renmeto.quiz_kit.model.study.ISubject
import s9.StoreLauncher
import text.CellText

class HouseAdUseCase(private val context: Context) : AdUseCase {
    override fun createAdBannerModels(subject: ISubject, screenType: ScreenType): List<AdBannerModel> =
        AppInStoreType.entries.map { app ->
            AdBannerModel(
                spot = null,
                background = R.drawable.qk_ad_banner_background,
                icon = app.iconResId,
                arrow = R.drawable.qk_arrow,
                attributedTitle = CellText.create(context.getString(R.string.qk_house_ad_title), R.color.qk_theme_text_color),
                action = { StoreLauncher.openStorePage(context, app.bundleId) },
            )
        }

    override fun createNativeAdView(): View = TextView(context).apply { setText(R.string.qk_house_ad_title) }

    override fun makeAdBannerViewFrom(model: AdBannerModel): View = TextView(context).apply { text = model.attributedTitle.text }
}
