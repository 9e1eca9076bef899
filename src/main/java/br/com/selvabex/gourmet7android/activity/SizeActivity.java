/*
 * Offers every size stored in the local database as a tap list. The order received in the intent
 * is carried unchanged into PizzaActivity together with the tapped size.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;


import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SizeDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.Size;
import br.com.selvabex.gourmet7android.td.SizeTD;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

/**
 * Lists the pizza sizes; the chosen one opens PizzaActivity with the order.
 */
public class SizeActivity extends DroidActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.title_activity_size);
        // The order is only passed on, never changed here.
        final Order order = (Order) getIntent().getSerializableExtra("order");
        // Sizes are read once, when the screen is created.
        final List<Size> sizes = new SizeDao(new SizeTD(), dataManager.getDatabase()).getAll();

        ListView lvSize = findViewById(R.id.lvSize);
        // The labels are mapped from the sizes in list order, so a tapped position indexes the
        // same element of sizes; tapping the third label sends sizes.get(2).
        lvSize.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Stream.of(sizes).map(Size::getDescritam).collect(Collectors.toList())));
        lvSize.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PizzaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", order);
            bundle.putSerializable("size", sizes.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing this screen means back from PizzaActivity skips the size list.
            finish();
        });
    }
}
