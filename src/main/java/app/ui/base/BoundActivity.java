package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * The data-bound state Java screens read as fields: the screen's binding and its presenter (the
 * view model its createViewModel made). A Kotlin screen that declares its own typed `binding`
 * hides this field.
 */
public class BoundActivity extends AppCompatActivity {
    public ViewDataBinding binding;
    public Object presenter;
}
