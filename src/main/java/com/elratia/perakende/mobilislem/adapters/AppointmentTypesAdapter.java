/*
 * Shows a list of appointment types below a fixed header row and reports the tapped type through a
 * callback. getItemViewType gives position 0 type 0 and every later position type 1.
 * onCreateViewHolder inflates the header or the row layout by that type. onBindViewHolder reads
 * the model at position minus one, because the header takes slot 0 and getItemCount adds one to
 * the list size. The list, context, typeface and callback are kept as given and used by every
 * bind.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.AppointmentTypesCallback;
import com.elratia.perakende.mobilislem.model.AppointmentTypesResponseModel;

import java.util.List;

public final class AppointmentTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Stored by reference, not copied. It must not be null, because getItemCount calls size() on
     * it.
     */
    private List<AppointmentTypesResponseModel> appointmentTypes;
    private Context context;
    private AppointmentTypesCallback listener;
    private Typeface typeface;

    public AppointmentTypesAdapter(List<AppointmentTypesResponseModel> list, Context context,Typeface typeface,AppointmentTypesCallback listener){
        this.appointmentTypes = list;
        this.context = context;
        this.listener = listener;
        this.typeface = typeface;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header. For example, a list of 3 types gives positions 0 to 3
        // with view types 0, 1, 1, 1.
        if(position == 0){
            return 0;
        }else{
            return 1;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Any view type other than 1 gets the header layout.
        if(i == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.row_appointment_types,viewGroup,false);
            return new ViewHolderTypes(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.row_appointment_types_position_0,viewGroup,false);
            return new ViewHolderTypesPosition0(view);
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is for the header, so an empty list still shows the header row alone.
        return appointmentTypes.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if(holder.getItemViewType() == 1){

            // Shifted by one for the header: position 1 maps to list index 0, and the last
            // position maps to the last index.
            final AppointmentTypesResponseModel model = appointmentTypes.get(i-1);

            ViewHolderTypes viewHolder = (ViewHolderTypes) holder;

            viewHolder.txtAppointmentType.setText(model.getValue());
            viewHolder.txtAppointmentType.setTypeface(typeface);

            // The icon is picked by substrings of the type text, tested in this order, so the
            // first match wins. A text that contains none of the words falls back to the petition
            // icon. getValue() must not be null here.
            if(model.getValue().contains("Abone")){
                viewHolder.imgRowImage.setImageResource(R.drawable.appointment_subscription_image);
            }else if(model.getValue().contains("Dilekçe") || model.getValue().contains("Başvuru")){
                viewHolder.imgRowImage.setImageResource(R.drawable.appointment_petition_icon);
            }else if(model.getValue().contains("Nakil") || model.getValue().contains("Taşıma")){
                viewHolder.imgRowImage.setImageResource(R.drawable.appointment_transfer_icon);
            }else if(model.getValue().contains("Tahliye")){
                viewHolder.imgRowImage.setImageResource(R.drawable.appointment_evacuation_icon);
            }else{
                viewHolder.imgRowImage.setImageResource(R.drawable.appointment_petition_icon);
            }

            // A new listener is set on every bind and replaces the one left from the recycled
            // holder's earlier item, so a tap always reports the model bound last.
            viewHolder.clAppointmentType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppointmentTypesLoaded(model);
                }
            });

        }else{
            ViewHolderTypesPosition0 viewHolder = (ViewHolderTypesPosition0) holder;

            viewHolder.textViewAnnouncementTitle4.setText(context.getString(R.string.appointment_description_text));
            // This lets links in the warning text respond to taps.
            viewHolder.tvEarthquakeWarning.setMovementMethod(LinkMovementMethod.getInstance());

        }

    }

    class ViewHolderTypesPosition0 extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewAnnouncementTitle4) MyTextView textViewAnnouncementTitle4;
        @BindView(R.id.tv_earthquake_warning)MyTextView tvEarthquakeWarning;

        ViewHolderTypesPosition0(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    class ViewHolderTypes extends RecyclerView.ViewHolder {

        @BindView(R.id.row_image) ImageView imgRowImage;
        @BindView(R.id.row_text) MyTextView txtAppointmentType;
        @BindView(R.id.clAppointment) ConstraintLayout clAppointmentType;

        ViewHolderTypes(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
