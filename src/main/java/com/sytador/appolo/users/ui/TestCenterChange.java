/*
 * Lets the signed-in user switch lab center. It fetches the current user by the id held in
 * AppStatic, and only when that record's labCenterChange is 1 does it load every center, sort them
 * by name and pre-check the user's current one. Rows and the OK button share the selected index:
 * tapping a row moves the check, and OK writes the chosen center's id and name to the user in
 * Firestore and local storage, then restarts at AppStart.
 */
package com.sytador.appolo.users.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.sytador.appolo.R;
import com.sytador.appolo.home.ui.AppStart;
import com.bribevik.centrs.db.FS_CenterLoader;
import com.bribevik.centrs.db.J_LabCenter;
import com.bribevik.users.db.Db_UserSave;
import com.bribevik.users.db.FS_UserLoader;
import com.bribevik.users.db.FS_UserSave;
import com.bribevik.users.db.J_Users;
import com.bribevik.utils.models.medi.LabCenters;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.bribevik.utils.uiutils.TextDrawables;

import java.util.ArrayList;
import java.util.Collections;

public class TestCenterChange extends Fragment {
    View root;
    Button btn_ok;
    RecyclerView listView;
    LayoutInflater inflater;
    /**
     * This list is replaced wholesale when centers load; the adapter reads it live for count and
     * binding.
     */
    ArrayList<LabCenters> cList = new ArrayList<>();
    TextDrawable.IBuilder drawableBuilder ;
    ProgressBar progress;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.center_list, container, false);
            init();
        }

        return root;
    }
    private void init() {

        btn_ok = root.findViewById(R.id.btn_ok);

        listView = root.findViewById(R.id.rlist);
        progress = root.findViewById(R.id.progress);

        inflater = LayoutInflater.from(getActivity());
        drawableBuilder = TextDrawable.builder().beginConfig().withBorder(0).endConfig().round();

        // The list only appears when the check passes; otherwise cList stays empty, selected stays
        // -1 and OK does nothing.
        checkUser();

        setActions();

    }

    private void setActions() {
        btn_ok.setOnClickListener(view -> moveToMain());
    }

    private void checkUser(){
        new FS_UserLoader().loadById(AppStatic.getUsers().getId(),snapshot -> {
            Users users = new J_Users().getUser(snapshot);
            // An empty id means no user record came back, and the screen is left blank.
            if(users.getId().isEmpty())
                return;

            if(users.getLabCenterChange() == 1){
                loadList();
            }
        });
    }

    private void moveToMain() {
        // Nothing chosen yet
        if(selected < 0 || selected >= cList.size())
            return;
        // Disabling the button keeps a second tap from repeating the save and restart.
        btn_ok.setEnabled(false);
        LabCenters centers = cList.get(selected);
        // The center is written onto the user object that AppStatic.getUsers() returns, and that
        // same object is then sent to Firestore and saved locally.
        Users users = AppStatic.getUsers();
        users.setLabCenterId(centers.getId());
        users.setLabCenterName(centers.getCenterName());
        Db_UserSave db_userSave = new Db_UserSave(getActivity());

        new FS_UserSave().updateUser(users);
        db_userSave.setUsers(users).saveToLocal();

        // Finishing this activity after starting AppStart means the app restarts with the new
        // center and back does not return here.
        getActivity().startActivity(new Intent(getActivity(), AppStart.class));
        getActivity().finish();
    }

    /**
     * Popup menu with two entries: item 0 "Default FY" has no action, item 1 opens the sign-out
     * confirmation; every click returns true, so the click counts as handled.
     */
    class Menuu extends PopupMenu{

        public Menuu(Context context, View anchor) {
            super(context, anchor);
            init();
        }

        private void init(){
            getMenu().add(0,0,0,"Default FY");
            getMenu().add(1,1,1,"Sign out");
            setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if(menuItem.getItemId()==1){
                        new SignOut(getActivity()).out();
                    }
                    return true;
                }
            });

        }

    }

    private void loadList(){
        // The adapter is attached before the data arrives, so it first shows nothing and is
        // refreshed once the load callback fills cList.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(new ListAdptr());
        new FS_CenterLoader().loadCenters(s->{
            cList = new J_LabCenter().getCenters(s);
            // Names are compared without case, so for example "alpha" sorts before "Beta".
            Collections.sort(cList,(centers, cent) -> centers.getCenterName().compareToIgnoreCase(cent.getCenterName()));
            for(int n=0;n< cList.size();n++){
                // Pre-selects the row of the user's current center; for example, if that center
                // lands at index 2 after sorting, selected becomes 2 and that box is checked.
                if(AppStatic.getUsers().getLabCenterId().equals(cList.get(n).getId())){
                    selected = n;
                    break;
                }
            }
            listView.getAdapter().notifyDataSetChanged();
        });
    }

    class ListAdptr extends RecyclerView.Adapter<ItemViews> {

        @Override
        public ItemViews onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = inflater.inflate(R.layout.li_checkbox,viewGroup,false);
            return new ItemViews(v);
        }

        @Override
        public void onBindViewHolder(ItemViews viewHolder, int i) {
            viewHolder.setData();
        }

        @Override
        public int getItemCount() {
            return cList.size();
        }
    }
    /**
     * Index into cList of the chosen center, shared by the rows and moveToMain; -1 means nothing
     * is chosen yet.
     */
    int selected = -1;
    class ItemViews extends RecyclerView.ViewHolder{

        View itemView;
        ImageView image;
        TextView list_item_1;
        CheckBox list_item_check_box;

        public ItemViews(View itemView) {
            super(itemView);

            this.itemView = itemView;
            image = itemView.findViewById(R.id.list_item_image);
            list_item_1 = itemView.findViewById(R.id.list_item_1);

            list_item_check_box = itemView.findViewById(R.id.list_item_check_box);

        }

        public void setData(){
            LabCenters centers = cList.get(getAdapterPosition());
            TextDrawables.roundRect().draw(image,centers.getCenterName());
            list_item_1.setText(centers.getCenterName());
            // Only the row at selected is checked, so at most one checkbox is on.
            list_item_check_box.setChecked(getAdapterPosition() == selected);

            setClick();
        }

        public void setClick(){
            itemView.setOnClickListener(view -> {
                // A full refresh redraws every row, which clears the previously checked box and
                // checks the tapped one.
                selected = getAdapterPosition();
                listView.getAdapter().notifyDataSetChanged();
            });
        }

    }
}
