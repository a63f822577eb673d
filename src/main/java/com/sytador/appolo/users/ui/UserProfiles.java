/*
 * User profile screen: it shows the name, phone number and picture of the user held in AppStatic,
 * above a one-item option list. It also watches the activity-wide AppObserver user LiveData: each
 * new value replaces the shown user, becomes the shared AppStatic user, is saved locally and is
 * drawn again. It turns on an options menu, but its menu methods only call the defaults, and item
 * taps go to listClick.
 */
package com.sytador.appolo.users.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.sytador.appolo.R;
import com.bribevik.users.db.Db_UserSave;
import com.bribevik.utils.models.xtra.AppObserver;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.bribevik.utils.uiutils.Arr_SimpleAdptor;
import com.bribevik.utils.uiutils.PicassoSetter;
import com.peasx.app.droidglobal.ui.util.FragmentTitle;

public class UserProfiles extends Fragment {
    View root;
    AppObserver observer;
    ImageView img_profile_image;
    TextView profile_name, phone_no;
    Users user;
    ListView listView;
    String[] options = {"My Reports"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the host to call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.user_profile, container, false);
            init();
        }

        // The title and user data refresh on every onCreateView, even when root is reused, so
        // returning to this screen shows the current AppStatic user.
        FragmentTitle.change(getActivity(), "User Profile");

        user = AppStatic.getUsers();
        setData();

        return root;
    }

    private void init() {
        // Scoped to the activity, so this fragment sees the same AppObserver, and the same user
        // updates, as other fragments in that activity.
        observer = ViewModelProviders.of(getActivity()).get(AppObserver.class);
        img_profile_image = root.findViewById(R.id.img_profile_image);
        profile_name = root.findViewById(R.id.profile_name);
        phone_no = root.findViewById(R.id.phone_no);
        listView = root.findViewById(R.id.listView);

        listView.setAdapter(new Arr_SimpleAdptor(getActivity(), options));


        setAction();
    }

    private void setData() {
        profile_name.setText(user.getUserName());
        phone_no.setText(user.getPhoneNo());
        // img_default_user goes along with the image value to PicassoSetter as the default
        // picture.
        PicassoSetter.set(getActivity(), user.getImage(), R.drawable.img_default_user, img_profile_image);
    }

    private void setAction() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes options; for example, 0 is "My Reports".
                listClick(i);
            }
        });


        // The fragment is the lifecycle owner, and because init runs once per root, one observer
        // is registered for the fragment's lifetime.
        observer.getUsers().observe(this, new Observer<Users>() {
            @Override
            public void onChanged(Users user) {
                UserProfiles.this.user = user;
                // Each update sets the field, then AppStatic, then saves locally, so the shared
                // copy and the stored copy match what setData draws.
                AppStatic.setUsers(user);

                new Db_UserSave(getActivity()).setUsers(UserProfiles.this.user).saveToLocal();

                setData();
            }
        });

        img_profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void listClick(int pos) {
    }

}
