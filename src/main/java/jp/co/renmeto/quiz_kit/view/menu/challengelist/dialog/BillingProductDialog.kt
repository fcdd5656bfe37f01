/*
 * Asks the user to buy a product, with buy and cancel buttons. Buy hands the purchase to the
 * shared billing use case and shows a short toast once it reports whether the product was paid.
 */
package jp.co.renmeto.quiz_kit.view.menu.challengelist.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.type.BillingProductType
import jp.co.renmeto.quiz_kit.model.usecase.BillingUseCaseImpl

/**
 * Offers a product; buying it goes to the billing service, which tells whether it is paid.
 */
class BillingProductDialog(
    private val product: BillingProductType,
    private val host: FragmentActivity,
) : DialogFragment() {
    /**
     * The title is the product's display text, and cancel has no listener, so it only closes the
     * dialog. The toast uses host, so it can still show after this dialog has closed.
     */
    @Deprecated("android.app.DialogFragment")
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        AlertDialog.Builder(host)
            .setTitle(product.text)
            .setMessage(R.string.qk_billing_message)
            .setPositiveButton(R.string.qk_billing_buy) { _, _ ->
                BillingUseCaseImpl.shared.purchase(host, product) { paid ->
                    Toast.makeText(host, if (paid) R.string.qk_billing_paid else R.string.qk_billing_unpaid, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
