/*
 * Stand-in for the app store's billing service, which is not rebuilt here: nothing is ever paid.
 * Every product answers unpaid and every purchase ends unpaid.
 */
package jp.co.renmeto.quiz_kit.model.usecase

import android.app.Activity
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType

object StoreBilling {
    fun isPurchased(product: BillingProductType): Boolean = false

    fun purchase(activity: Activity, product: BillingProductType, done: (paid: Boolean) -> Unit) = done(false)
}
