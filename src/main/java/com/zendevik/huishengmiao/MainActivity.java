/*
 * Hosts one content fragment in nav_host_fragment and swaps it whenever a bottom navigation item
 * is selected, always with a new instance, so a tab's fragment state is not kept between switches.
 */
package com.zendevik.huishengmiao;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zendevik.huishengmiao.databinding.ActivityMainBinding;
import com.zendevik.huishengmiao.ui.dashboard.DashboardFragment;
import com.zendevik.huishengmiao.ui.home.HomeFragment;
import com.zendevik.huishengmiao.ui.shoucang.ShouCangFragment;

/**
 * 主界面：底部导航切换首页、收藏和我的
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navView.setOnNavigationItemSelectedListener(item -> {
            showFragment(item.getItemId());
            // Returning true lets the navigation bar mark the item as selected.
            return true;
        });
        // After recreation the fragment manager restores the fragment it had, so the home fragment
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(R.id.navigation_home);
        }
    }

    private void showFragment(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_shoucang) {
            fragment = new ShouCangFragment();
        } else if (itemId == R.id.navigation_dashboard) {
            fragment = new DashboardFragment();
        } else {
            fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
    }
}
