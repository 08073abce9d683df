/*
 * Base for navigation-graph fragments; it looks up the NavController once the fragment's view
 * exists.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class BaseFragment extends Fragment {

    /**
     * Null until onViewCreated runs and reset on each view creation. Subclasses that override
     * onViewCreated must call super before using it.
     */
    public NavController navController;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);
    }
}
