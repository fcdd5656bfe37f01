/*
 * Declares the ad, billing and deep-link services the category list uses, with implementations of
 * the last two. Billing defers to StoreBilling both for the purchase check and for the purchase
 * itself; deep links build a view intent and read the store dialog's texts from resources.
 */
package jp.co.renmeto.quiz_kit.model.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import jp.co.renmeto.quiz_kit.QuizKit
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.data.AdBannerModel
import jp.co.renmeto.quiz_kit.model.entity.type.AppInStoreType
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.entity.type.ScreenType
import jp.co.renmeto.quiz_kit.model.study.ISubject

/**
 * The ad service: banners for a screen and the views that show them.
 */
interface AdUseCase {
    fun createAdBannerModels(subject: ISubject, screenType: ScreenType): List<AdBannerModel>
    fun createNativeAdView(): View?
    fun makeAdBannerViewFrom(model: AdBannerModel): View?
}

interface BillingUseCase {
    /** The product offered on the screen, or null when there is none to buy. */
    fun getProductOn(screenType: ScreenType, isGearMenuMode: Boolean): BillingProductType?
    fun purchase(activity: Activity, product: BillingProductType, done: (paid: Boolean) -> Unit)
}

/**
 * Billing through the app store's billing service (StoreBilling).
 */
class BillingUseCaseImpl : BillingUseCase {
    override fun getProductOn(screenType: ScreenType, isGearMenuMode: Boolean): BillingProductType? =
        BillingProductType.PREMIUM.takeUnless { StoreBilling.isPurchased(it) }

    override fun purchase(activity: Activity, product: BillingProductType, done: (paid: Boolean) -> Unit) =
        StoreBilling.purchase(activity, product, done)

    companion object {
        // Unlike the other shared members, this one is a single stored instance, built once.
        val shared: BillingUseCase = BillingUseCaseImpl()
    }
}

/**
 * Deep links into the kanji search app, and its store dialog for when it is not installed.
 */
interface DeepLinkUseCase {
    val appInStoreType: AppInStoreType?
    val storeDialogTitle: String
    val storeDialogMessage: String
    val storeDialogDescription: String?
    fun deepLinkKanjiKensaku(grade: Int?): Intent
}

class DeepLinkUseCaseImpl(private val context: Context) : DeepLinkUseCase {
    /**
     * appInStoreType is fixed to the kanji search app; storeDialogDescription is always null here.
     */
    override val appInStoreType: AppInStoreType? = AppInStoreType.KANJI_KENSAKU
    override val storeDialogTitle: String get() = context.getString(R.string.qk_store_dialog_title)
    override val storeDialogMessage: String get() = context.getString(R.string.qk_store_dialog_message)
    override val storeDialogDescription: String? = null

    override fun deepLinkKanjiKensaku(grade: Int?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("kanjikensaku://search" + (grade?.let { "?grade=$it" } ?: "")))

    companion object {
        // A new instance per read, bound to QuizKit.app.
        val shared: DeepLinkUseCase
            get() = DeepLinkUseCaseImpl(QuizKit.app)
    }
}
