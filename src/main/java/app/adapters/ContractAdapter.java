/*
 * Lists a user's contracts, one row per TRAccountAndContract, and sends taps on each row's two
 * controls elsewhere. getView binds texts and MainActivity typefaces into a cached
 * ContractViewHolder, stores contract, installation and account numbers as view tags, and attaches
 * click listeners. The show-contract text gets a ContractClickListener of type 0, which calls
 * showGpdrDialog with the tapped view so that the dialog reads the numbers back from its tags. The
 * change-tariff button gets a ContractPositionClickListener, which calls notifyPosition and so
 * hands the row position to the ContractCallback given at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.appointment.GpdrDialogFragment;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;

import java.util.ArrayList;

public final class ContractAdapter extends BaseAdapter {

    /**
     * Holds context of project.
     */
    private Context context;

    /**
     * Holds the list of contracts.
     */
    private final ArrayList<TRAccountAndContract> contracts;

    /**
     * Inflate to create the view.
     */
    private LayoutInflater inflater;

    /**
     * Implemented by the owner of the list. ContractAdapter calls it only through notifyPosition,
     * when a row's change-tariff button is tapped.
     */
    public interface ContractCallback {

        public void onPositionSelected(Integer _position);
    }

    /**
     * Interface to passes changes to fragment.
     */
    private ContractCallback callback;

    /**
     * Constructor method for the contract adapter.
     *
     * @param _context reference of application context.
     * @param list     contracts list belong to user account.
     * @param callback receives the selected position.
     */
    public ContractAdapter(final FragmentActivity _context, final ArrayList list, final ContractCallback callback) {
        super();
        inflater = LayoutInflater.from(_context);
        context = _context;
        // The caller's list is stored as given, so rows reflect its later contents. Because a raw
        // ArrayList is accepted, an element that is not a TRAccountAndContract fails only when
        // getView reads it.
        contracts = list;
        // Must be non-null for change-tariff taps, since notifyPosition calls it directly.
        this.callback = callback;
    }

    @Override
    public final int getCount() {
        // The row count follows the contract list, so an empty list shows no rows.
        return contracts.size();
    }

    @Override
    public final Object getItem(final int i) {
        return null;
    }

    @Override
    public final long getItemId(final int i) {
        // Ids are just positions and are not tied to a contract, so they shift when the list
        // changes.
        return i;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        // Every bind reads the item by position, so i must be within the size that getCount
        // reported.
        final TRAccountAndContract item = contracts.get(i);
        final String tempPlaceName = item.getAddress().split(" ")[0];
        final ContractViewHolder holder;
        View viewToReturn = view;
        // Only a fresh row looks up its fifteen child views. A recycled row gets the same holder
        // back from its tag, which avoids findViewById while scrolling.
        if (view == null) {
            holder = new ContractViewHolder();

            viewToReturn = inflater.inflate(R.layout.item_tariff_installations_list, viewGroup, false);
            holder.placeName = viewToReturn.findViewById(R.id.txtPlaceName);
            holder.company = viewToReturn.findViewById(R.id.txtCompany);
            holder.promptInstallationNo = viewToReturn.findViewById(R.id.txtPromptInstallationNo);
            holder.installationNo = viewToReturn.findViewById(R.id.txtInstallationNo);
            holder.promptContractNo = viewToReturn.findViewById(R.id.txtPromptContractNo);
            holder.contractNo = viewToReturn.findViewById(R.id.txtContractNo);
            holder.contractDate = viewToReturn.findViewById(R.id.txtContractDate);
            holder.showContract = viewToReturn.findViewById(R.id.txtShowContract);
            holder.promptAddress = viewToReturn.findViewById(R.id.txtPromptAdress);
            holder.address = viewToReturn.findViewById(R.id.txtAdress);
            holder.promptContractGroup = viewToReturn.findViewById(R.id.txtPromptContractGroup);
            holder.contractGroup = viewToReturn.findViewById(R.id.txtContractGroup);
            holder.promptTariffType = viewToReturn.findViewById(R.id.txtPromptTariffType);
            holder.tariffType = viewToReturn.findViewById(R.id.txtTariffType);
            holder.changeTariffButton = viewToReturn.findViewById(R.id.btnChangeTariff);

            viewToReturn.setTag(holder);

        } else {
            holder = (ContractViewHolder) view.getTag();
        }
        // Typefaces are applied on every bind and read through the context. The context passed to
        // the constructor must therefore be a MainActivity, or these casts throw
        // ClassCastException.
        holder.placeName.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.company.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.promptInstallationNo.setTypeface(((MainActivity) context).mediumTypeface);
        holder.installationNo.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.promptContractNo.setTypeface(((MainActivity) context).mediumTypeface);
        holder.contractNo.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.contractDate.setTypeface(((MainActivity) context).semiboldTypeface);
        holder.showContract.setTypeface(((MainActivity) context).boldTypeface);
        holder.promptAddress.setTypeface(((MainActivity) context).mediumTypeface);
        holder.address.setTypeface(((MainActivity) context).mediumTypeface);
        holder.promptContractGroup.setTypeface(((MainActivity) context).mediumTypeface);
        holder.contractGroup.setTypeface(((MainActivity) context).mediumTypeface);
        holder.promptTariffType.setTypeface(((MainActivity) context).mediumTypeface);
        holder.tariffType.setTypeface(((MainActivity) context).mediumTypeface);
        holder.changeTariffButton.setTypeface(((MainActivity) context).semiboldTypeface);

        holder.placeName.setText(item.getAccountTitle());
        holder.company.setText(item.getContractCompantyName());
        holder.installationNo.setText(item.getInstallanNumber());
        holder.contractNo.setText(item.getAccountNumber());
        holder.contractDate.setText(item.getStartDate());

        // showGpdrDialog reads these two tags: key 1 carries the account number and key 2 the
        // installation number. They are reset on each bind, so a recycled row never keeps another
        // contract's numbers.
        holder.showContract.setTag(R.string.tag_key_1, item.getAccountNumber());
        holder.showContract.setTag(R.string.tag_key_2, item.getInstallanNumber());
        // Type 0 makes ContractClickListener call showGpdrDialog with this adapter as the target.
        holder.showContract.setOnClickListener(new ContractClickListener(this, 0));

        holder.address.setText(item.getAddress());
        holder.contractGroup.setText(item.getAccountType());
        holder.tariffType.setText(item.getTimeType());

        // The change-tariff button carries the contract, installation and account numbers under
        // keys 1 to 3. The position travels separately in its listener below.
        holder.changeTariffButton.setTag(R.string.tag_key_1, contracts.get(i).getContractNumber());
        holder.changeTariffButton.setTag(R.string.tag_key_2, contracts.get(i).getInstallanNumber());
        holder.changeTariffButton.setTag(R.string.tag_key_3, contracts.get(i).getAccountNumber());

        // A new listener is made on each bind with the current position, so a recycled button
        // reports the row it now shows.
        holder.changeTariffButton.setOnClickListener(new ContractPositionClickListener(this, i));
        return viewToReturn;
    }

    /**
     * Static bridge used by ContractPositionClickListener. It hands the position, boxed to
     * Integer, to the callback given at construction.
     */
    public static void notifyPosition(final ContractAdapter adapter, final int position) {
        adapter.callback.onPositionSelected(position);
    }

    /**
     * Shows the GDPR dialog for the account and installation numbers stored in the view's tags.
     */
    public static void showGpdrDialog(final ContractAdapter adapter, final View view) {
        // Both tags must be set on the view, as getView does for the show-contract text, since a
        // missing tag makes toString throw. The dialog is shown through the MainActivity fragment
        // manager under the tag GPDR.
        GpdrDialogFragment.newInstance(view.getTag(R.string.tag_key_1).toString(),
                view.getTag(R.string.tag_key_2).toString(), -1, true)
                .show(((MainActivity) adapter.context).getSupportFragmentManager(), "GPDR");
    }

    /**
     * Static inner class for Contract adapter performance.
     */
    private static final class ContractViewHolder {

        /**
         * Holds the account title.
         */
        TextView placeName;

        /**
         * Holds the contract company name.
         */
        TextView company;

        /**
         * Static prompt for the installation number.
         */
        TextView promptInstallationNo;

        /**
         * Holds the installation number.
         */
        TextView installationNo;

        /**
         * Static prompt for the contract number.
         */
        TextView promptContractNo;

        /**
         * Shows the value of getAccountNumber.
         */
        TextView contractNo;

        /**
         * Holds the contract start date.
         */
        TextView contractDate;

        /**
         * Opens the contract dialog when clicked.
         */
        TextView showContract;

        /**
         * Static prompt where user can see the prompt address.
         */
        TextView promptAddress;

        /**
         * Holds the address of user location.
         */
        TextView address;

        /**
         * Static prompt where user can see the prompt contract group.
         */
        TextView promptContractGroup;

        /**
         * Holds the contract group.
         */
        TextView contractGroup;

        /**
         * Static prompt where user can see the prompt tariff type.
         */
        TextView promptTariffType;

        /**
         * Holds the tariff type.
         */
        TextView tariffType;

        /**
         * Button for changing the tariff.
         */
        Button changeTariffButton;
    }
}
