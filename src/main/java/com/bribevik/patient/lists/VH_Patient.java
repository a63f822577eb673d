/*
 * Holds one patient row. It looks up its image and four text views once at construction and fills
 * them in setData. The image is drawn from the patient's name, and the texts show the name, phone,
 * sex and age in that order.
 */
package com.bribevik.patient.lists;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.R;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.uiutils.TextDrawables;

public class VH_Patient extends RecyclerView.ViewHolder {

    View root;
    Context context;

    ImageView list_image;
    TextView list_item_1, list_item_2, list_item_3, list_item_4;

    /**
     * Views are found once here, so each rebind by the adapter only sets text and the image.
     */
    public VH_Patient(Context context, @NonNull View itemView) {
        super(itemView);
        this.root = itemView;
        this.context = context;
        init();
    }

    private void init() {
        list_image = root.findViewById(R.id.list_image);
        list_item_1 = root.findViewById(R.id.list_item_1);
        list_item_2 = root.findViewById(R.id.list_item_2);
        list_item_3 = root.findViewById(R.id.list_item_3);
        list_item_4 = root.findViewById(R.id.list_item_4);
    }

    /**
     * Age is shown as the stored "<value> <unit>" string, without conversion.
     */
    public void setData(Patient d) {
        TextDrawables.roundRect().draw(list_image, d.getPatName());
        list_item_1.setText(d.getPatName());
        list_item_2.setText(d.getPhoneNo());
        list_item_3.setText(d.getSex());
        list_item_4.setText(d.getAge());
    }


}
