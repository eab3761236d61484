/*
 * Binds the views of an invoice detail screen to fields of an InvoiceDetailFragment with
 * ButterKnife and releases them again. The constructor first lets BaseFragment_ViewBinding bind
 * its own views, then looks up each view by its resource id in the given root view, checks its
 * type, and stores most of them on the fragment. unbind reverses this: it drops the stored
 * fragment, nulls every field the constructor set, and then lets the base class clean up. The
 * fragment and this binding share those fields, so each must be set in the constructor and cleared
 * in unbind.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

/**
 * One instance serves one bound view hierarchy of one fragment, and unbind may succeed only once
 * on it.
 */
public class InvoiceDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to tell that the
     * bindings were already cleared.
     */
    private InvoiceDetailFragment target;

    /**
     * Must run on the main thread because it reads views of the live hierarchy passed as source.
     */
    @UiThread
    public InvoiceDetailFragment_ViewBinding(InvoiceDetailFragment target, View source) {
        // The base binding runs before any lookup here, so the views BaseFragment_ViewBinding
        // handles are bound before this class touches the fragment.
        super(target, source);

        // Kept so unbind can reach the same fragment later and clear the fields set below.
        this.target = target;

        // Views without a field are still looked up so a missing view fails the binding.
        target.vInvoiceAmountBase = Utils.findRequiredViewAsType(source, R.id.invoice_amount_base, "field 'vInvoiceAmountBase'", MyTextView.class);
        target.vInvoiceAmountFractional = Utils.findRequiredViewAsType(source, R.id.invoice_amount_fractional, "field 'vInvoiceAmountFractional'", MyTextView.class);
        target.vInvoiceAmountText = Utils.findRequiredViewAsType(source, R.id.invoice_detail_amount_text, "field 'vInvoiceAmountText'", MyTextView.class);
        // Button lookups fail if the layout puts another widget type under this id.
        target.vBtnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'vBtnPay'", Button.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_period, "field 'vInvoicePeriod'", MyTextView.class);
        target.vInvoicePeriodValue = Utils.findRequiredViewAsType(source, R.id.invoice_period_value, "field 'vInvoicePeriodValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_day, "field 'vInvoiceDay'", MyTextView.class);
        target.vInvoiceDayValue = Utils.findRequiredViewAsType(source, R.id.invoice_day_value, "field 'vInvoiceDayValue'", MyTextView.class);
        // Unlike most label views here, the payment day label is stored on the fragment as well as
        // its value view.
        target.vInvoicePaymentDay = Utils.findRequiredViewAsType(source, R.id.invoice_payment_day, "field 'vInvoicePaymentDay'", MyTextView.class);
        target.vInvoicePaymentDayValue = Utils.findRequiredViewAsType(source, R.id.invoice_payment_day_value, "field 'vInvoicePaymentDayValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_serial_number, "field 'vInvoiceSerialNumber'", MyTextView.class);
        target.vInvoiceSerialNumberValue = Utils.findRequiredViewAsType(source, R.id.invoice_serial_number_value, "field 'vInvoiceSerialNumberValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_first_read_date, "field 'vInvoiceFirstReadDate'", MyTextView.class);
        target.vInvoiceFirstReadDateValue = Utils.findRequiredViewAsType(source, R.id.invoice_first_read_date_value, "field 'vInvoiceFirstReadDateValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_last_read_date, "field 'vInvoiceLastReadDate'", MyTextView.class);
        target.vInvoiceLastReadDateValue = Utils.findRequiredViewAsType(source, R.id.invoice_last_read_date_value, "field 'vInvoiceLastReadDateValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_last_payment_date, "field 'vInvoiceLastPaymentDay'", MyTextView.class);
        target.vInvoiceLastPaymentDayValue = Utils.findRequiredViewAsType(source, R.id.invoice_last_payment_date_value, "field 'vInvoiceLastPaymentDayValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_total_consumption, "field 'vInvoiceTotalCunsumption'", MyTextView.class);
        target.vInvoiceTotalCunsumptionValue = Utils.findRequiredViewAsType(source, R.id.invoice_total_consumption_value, "field 'vInvoiceTotalCunsumptionValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_daily_avarage_consumption, "field 'vInvoiceDailyAvarageCunsumption'", MyTextView.class);
        target.vInvoiceDailyAvarageCunsumptionValue = Utils.findRequiredViewAsType(source, R.id.invoice_daily_avarage_consumption_value, "field 'vInvoiceDailyAvarageCunsumptionValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_past_period_daily_avarage_consumption, "field 'vInvoicePastPeriodDailyAvarageCunsumption'", MyTextView.class);
        target.vInvoicePastPeriodDailyAvarageCunsumptionValue = Utils.findRequiredViewAsType(source, R.id.invoice_past_period_daily_avarage_consumption_value, "field 'vInvoicePastPeriodDailyAvarageCunsumptionValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_prices_consumption, "field 'vInvoicePricesConsumption'", MyTextView.class);
        target.vInvoicePricesConsumptionValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_consumption_value, "field 'vInvoicePricesConsumptionValue'", MyTextView.class);
        // The system usage label is stored alongside its value, like the payment day label above.
        target.vInvoicePricesSystemUsage = Utils.findRequiredViewAsType(source, R.id.invoice_prices_system_usage, "field 'vInvoicePricesSystemUsage'", MyTextView.class);
        target.vInvoicePricesSystemUsageValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_system_usage_value, "field 'vInvoicePricesSystemUsageValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_prices_taxes, "field 'vInvoicePricesTaxes'", MyTextView.class);
        target.vInvoicePricesTaxesValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_taxes_value, "field 'vInvoicePricesTaxesValue'", MyTextView.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_prices_bill_amount, "field 'vInvoicePricesBillAmount'", MyTextView.class);
        target.vInvoicePricesBillAmountValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_bill_amount_value, "field 'vInvoicePricesBillAmountValue'", MyTextView.class);
        // The field name spells Mansup while the resource id spells mahsup; both are used as
        // written.
        target.vInvoicePricesMuhtelifMansup = Utils.findRequiredViewAsType(source, R.id.invoice_prices_muhtelif_mahsup, "field 'vInvoicePricesMuhtelifMansup'", MyTextView.class);
        target.vInvoicePricesMuhtelifMansupValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_muhtelif_mahsup_value, "field 'vInvoicePricesMuhtelifMansupValue'", MyTextView.class);
        target.vInvoicePricesDamgaVergisi = Utils.findRequiredViewAsType(source, R.id.invoice_prices_damga_vergisi, "field 'vInvoicePricesDamgaVergisi'", MyTextView.class);
        target.vInvoicePricesDamgaVergisiValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_damga_vergisi_value, "field 'vInvoicePricesDamgaVergisiValue'", MyTextView.class);
        target.vInvoicePricesRounding = Utils.findRequiredViewAsType(source, R.id.invoice_prices_rounding, "field 'vInvoicePricesRounding'", MyTextView.class);
        target.vInvoicePricesRoundingValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_rounding_value, "field 'vInvoicePricesRoundingValue'", MyTextView.class);
        target.vInvoicePricesTotalPrice = Utils.findRequiredViewAsType(source, R.id.invoice_prices_total_price, "field 'vInvoicePricesTotalPrice'", MyTextView.class);
        target.vInvoicePricesTotalPriceValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_total_price_value, "field 'vInvoicePricesTotalPriceValue'", MyTextView.class);
        target.vBtnMyAccount = Utils.findRequiredViewAsType(source, R.id.btnMyAccount, "field 'vBtnMyAccount'", Button.class);
        // Only checked for presence and type; the fragment gets no field for this button.
        Utils.findRequiredViewAsType(source, R.id.btnEArsiv, "field 'vBtnEArsiv'", Button.class);
        // Checked as a LinearLayout, so any view of another type under this id fails the binding.
        target.vLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'vLayoutContainer'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.invoice_prices_other, "field 'tvInvoiceOther'", MyTextView.class);
        target.tvInvoiceOtherValue = Utils.findRequiredViewAsType(source, R.id.invoice_prices_other_value, "field 'tvInvoiceOtherValue'", MyTextView.class);
        // The small amount container and its text view are bound as a pair, the container as a
        // LinearLayout and the amount as MyTextView.
        target.llInvoiceDetailSmallContainer = Utils.findRequiredViewAsType(source, R.id.invoice_detail_amount_small_container, "field 'llInvoiceDetailSmallContainer'", LinearLayout.class);
        target.tvInvoiceAmountSmall = Utils.findRequiredViewAsType(source, R.id.invoice_detail_amount_small_value, "field 'tvInvoiceAmountSmall'", MyTextView.class);
    }

    @Override
    public final void unbind() {
        // The field is copied to a local and cleared before the nulling below, so a second call
        // finds null and throws instead of clearing twice.
        InvoiceDetailFragment target = this.target;
        // Calling unbind twice is treated as an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields below match the constructor's assignments one to one, all 33 in the same
        // order. A field added there must be nulled here too, or the fragment keeps a view of a
        // destroyed hierarchy.
        target.vInvoiceAmountBase = null;
        target.vInvoiceAmountFractional = null;
        target.vInvoiceAmountText = null;
        target.vBtnPay = null;
        target.vInvoicePeriodValue = null;
        target.vInvoiceDayValue = null;
        target.vInvoicePaymentDay = null;
        target.vInvoicePaymentDayValue = null;
        target.vInvoiceSerialNumberValue = null;
        target.vInvoiceFirstReadDateValue = null;
        target.vInvoiceLastReadDateValue = null;
        target.vInvoiceLastPaymentDayValue = null;
        target.vInvoiceTotalCunsumptionValue = null;
        target.vInvoiceDailyAvarageCunsumptionValue = null;
        target.vInvoicePastPeriodDailyAvarageCunsumptionValue = null;
        target.vInvoicePricesConsumptionValue = null;
        target.vInvoicePricesSystemUsage = null;
        target.vInvoicePricesSystemUsageValue = null;
        target.vInvoicePricesTaxesValue = null;
        target.vInvoicePricesBillAmountValue = null;
        target.vInvoicePricesMuhtelifMansup = null;
        target.vInvoicePricesMuhtelifMansupValue = null;
        target.vInvoicePricesDamgaVergisi = null;
        target.vInvoicePricesDamgaVergisiValue = null;
        target.vInvoicePricesRounding = null;
        target.vInvoicePricesRoundingValue = null;
        target.vInvoicePricesTotalPrice = null;
        target.vInvoicePricesTotalPriceValue = null;
        target.vBtnMyAccount = null;
        target.vLayoutContainer = null;
        target.tvInvoiceOtherValue = null;
        target.llInvoiceDetailSmallContainer = null;
        target.tvInvoiceAmountSmall = null;

        // Runs last so the base class releases its own bindings after this class's fields are
        // already null.
        super.unbind();
    }
}
