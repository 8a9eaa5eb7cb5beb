/*
 * Hosts the app's drawer navigation. onCreate sets up activity-scoped view models, gives the
 * settings model the app's external files directory, and binds the toolbar, drawer and navigation
 * view to the nav controller. A drawer toggle slides the main content sideways in step with the
 * drawer. The contacts menu item overlays a contacts fragment on the nav host, and the home item
 * pops that back stack; up navigation otherwise goes through NavigationUI with the same top-level
 * destinations.
 */
package com.dalnomex.altey01mobile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.connect.DeviceViewModel;
import com.dalnomex.altey01mobile.ui.contacts.ContactsFragment;
import com.dalnomex.altey01mobile.ui.settings.SettingsAppViewModel;

public class MainActivity extends AppCompatActivity {
    /**
     * Built in onCreate and reused in onSupportNavigateUp, so up handling sees the same set of
     * top-level destinations.
     */
    private AppBarConfiguration mAppBarConfiguration;
    Fragment connect_fragment;

    DeviceViewModel deviceViewModel;
    private SettingsAppViewModel settingsViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Activity-scoped: calls for this activity return the same instance, and it outlives
        // configuration changes.
        deviceViewModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
        settingsViewModel = ViewModelProviders.of(this).get(SettingsAppViewModel.class);
        // The app-specific external storage directory becomes the settings model's base path.
        settingsViewModel.SetPathAndInit(getExternalFilesDir(null).toString());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_connect, R.id.nav_contacts, R.id.nav_settings, R.id.nav_about)
                .setDrawerLayout(drawer)
                .build();

        // The scrim is white at alpha 20 of 255, a faint light tint over the content while the
        // drawer is open.
        drawer.setScrimColor(Color.argb(20,255,255,255));
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // Drawer items navigate to their destinations through the same controller.
        NavigationUI.setupWithNavController(navigationView, navController);

        ConstraintLayout content = findViewById(R.id.content);
        //Create Toggle for moving drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close){
            public void onDrawerSlide(View drawerView, float slideOffset)
            {
                super.onDrawerSlide(drawerView, slideOffset);
                // shift the content along with the drawer
                float moveFactor =  drawerView.getWidth() * slideOffset;
                // Example: a 300 px wide drawer at offset 0.5 moves the content 150 px.
                content.setTranslationX(moveFactor);

            };
        };
        // Registering the toggle makes it receive drawer events and keep its icon in step with the
        // drawer state.
        drawer.addDrawerListener(toggle);

        // sync the toggle state after onRestoreInstanceState
        toggle.syncState();
        // Enables the action bar's home button and its up indicator.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Falls back to the default up handling when the nav controller does not navigate.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection gives haptic feedback first.
        Utils.Vibrate(MainActivity.this);
        int id = item.getItemId();

        if (id == R.id.action_contacts) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            ContactsFragment contactsFragment = new ContactsFragment();
            // Contacts is added over the nav host content, not swapped in, and gets a back stack
            // entry so home or back removes it; the pop plays the animations given here.
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1)
                    .addToBackStack(null)
                    .add(R.id.nav_host_fragment, contactsFragment, "Контакты")
                    .commit();
            return true;
        }

        if (id == android.R.id.home) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            // With an empty back stack nothing is popped, yet the item is still reported as
            // handled.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1);
                fragmentManager.popBackStack();

            }

            return true;
        }

        // Other items get the default handling.
        return super.onOptionsItemSelected(item);

    }
}
