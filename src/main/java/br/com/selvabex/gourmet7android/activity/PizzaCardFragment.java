/*
 * Shows the compositions (flavours and borders) available for one pizza size and group as an
 * expandable list, and turns quantity taps into rows in the order database. getInstance packs the
 * order, size, group, pizza and order item into arguments. onCreate reads them back, creates the
 * DAOs on the shared database and loads one CompPizzaItem per matching composition, each at
 * quantity zero. onViewCreated wraps that same list in an expandable adapter, whose plus, count
 * and minus taps insert or delete itens_pizza rows and rewrite the order item. Closing the
 * modifier dialog calls onViewCreated again, which rebuilds the manager and adapter over the
 * unchanged list.
 */
package br.com.selvabex.gourmet7android.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AddItPedDao;
import br.com.selvabex.gourmet7android.dao.CompositionDao;
import br.com.selvabex.gourmet7android.dao.DelItPedDao;
import br.com.selvabex.gourmet7android.dao.ItensPizzaDao;
import br.com.selvabex.gourmet7android.dao.ObsItPedDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidFragment;
import br.com.selvabex.gourmet7android.model.CompPizzaItem;
import br.com.selvabex.gourmet7android.model.Composition;
import br.com.selvabex.gourmet7android.model.ItensPizza;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.Pizza;
import br.com.selvabex.gourmet7android.model.PizzaGroup;
import br.com.selvabex.gourmet7android.model.Size;
import br.com.selvabex.gourmet7android.td.AddItPedTD;
import br.com.selvabex.gourmet7android.td.CompositionTD;
import br.com.selvabex.gourmet7android.td.DelItPedTD;
import br.com.selvabex.gourmet7android.td.ItensPizzaTD;
import br.com.selvabex.gourmet7android.td.ObsItPedTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.util.CustomTabStrip;
import br.com.selvabex.gourmet7android.util.CustomViewPager;

import com.h6ah4i.android.widget.advrecyclerview.adapter.ItemIdComposer;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The DAOs built in onCreate all use the database from dataManager. The pizza and order item read
 * from the arguments are reused by every save this fragment makes.
 */
public class PizzaCardFragment extends DroidFragment {

    private static final String KEY = "LIST_TO_PERSIST";
    private static final String ARG_CODPED = "codped";
    /**
     * Restored from the arguments in onCreate, where they are stored as Serializable values.
     */
    CustomTabStrip tabs;
    CustomViewPager pager;
    private static final String ARG_TABS = "tabs";
    private static final String ARG_PAGER = "pager";
    private static final String ARG_SIZE = "size";
    private static final String ARG_POSITION = "position";
    AddItPedDao addItPedDao;
    ObsItPedDao obsItPedDao;
    DelItPedDao delItPedDao;

    /**
     * Kept by onViewCreated so that the dismiss listener of the modifier dialog can call
     * onViewCreated again with the same view and bundle.
     */
    Bundle savedInstanceStateOnViewCreated;
    View viewOnViewCreated;

    private ItensPizzaDao itensPizzaDao;
    private OrderItensDao orderItensDao;
    private Pizza pizza;
    private OrderItens orderItens;
    private static final String ARG_PIZZA = "pizza";
    private static final String ARG_ORDER_ITEM = "orderItem";
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Holds one entry per row from the composition query, each starting at quantity zero. The
     * adapter reads and changes this same list, so quantities survive a rebuild of the adapter.
     */
    List<CompPizzaItem> listCompPizzaItens  = new ArrayList<>();
    List<Composition> listComposition  = new ArrayList<>();
    /**
     * The order code from ARG_CODPED, copied into orderItens on each save.
     */
    private Long codOrder;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private static final String ARG_GRUPIZ = "pizzaGroup";


    /**
     * putLong takes a primitive long, so passing a null codped throws NullPointerException while
     * it is unboxed. The objects go in through putSerializable and are cast back to their types in
     * onCreate.
     */
    public static PizzaCardFragment getInstance(int position,
                                                PizzaGroup pizzaGroup, Long codped,
                                                Size size, CustomTabStrip tabsMain,
                                                CustomViewPager pagerMain, Pizza pizza, OrderItens orderItens) {
        PizzaCardFragment fragment = new PizzaCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putLong(ARG_CODPED, codped);
        args.putSerializable(ARG_TABS, tabsMain);
        args.putSerializable(ARG_PAGER, pagerMain);
        args.putSerializable(ARG_SIZE, size);
        args.putSerializable(ARG_GRUPIZ, pizzaGroup);
        args.putSerializable(ARG_PIZZA, pizza);
        args.putSerializable(ARG_ORDER_ITEM, orderItens);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through getInstance, so the reads
        // below expect that factory to have been used.
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        itensPizzaDao = new ItensPizzaDao(new ItensPizzaTD(), dataManager.getDatabase());
        addItPedDao = new AddItPedDao(new AddItPedTD(), dataManager.getDatabase());
        obsItPedDao = new ObsItPedDao(new ObsItPedTD(), dataManager.getDatabase());
        delItPedDao = new DelItPedDao(new DelItPedTD(), dataManager.getDatabase());
        CompositionDao compositionDao = new CompositionDao(new CompositionTD(), dataManager.getDatabase());
        PizzaGroup pizzaGroup = (PizzaGroup) this.getArguments().getSerializable(ARG_GRUPIZ);
        codOrder = this.getArguments().getLong(ARG_CODPED);
        Size size = (Size) this.getArguments().getSerializable(ARG_SIZE);
        orderItens = (OrderItens) this.getArguments().getSerializable(ARG_ORDER_ITEM);
        pizza =  (Pizza) this.getArguments().getSerializable(ARG_PIZZA);
        tabs = (CustomTabStrip) this.getArguments().getSerializable(ARG_TABS);
        pager = (CustomViewPager) this.getArguments().getSerializable(ARG_PAGER);

        listComposition.clear();
        // Keeps rows for this size code and pizza group code whose ehpizzacomp or ehborda column
        // holds the text 'true'. Column 0 is the composition code and column 1 is its name, as
        // read below.
        String sql = "select codcomp, descricomp from composicao where codtam = " + size.getCodtam()
                + " and codgrupiz = " + pizzaGroup.getCodgrupiz() + "  and (ehpizzacomp = 'true' or ehborda = 'true')";
        Cursor cursor = compositionDao.getCursor(sql);
        // moveToFirst is false on an empty result, so no items are added and the list stays empty,
        // while the cursor is still closed after the block.
        if (cursor.moveToFirst()) {
            do {
                // Every item takes its pizza code from the argument pizza and starts at zero, so
                // no row is saved until plus is tapped.
                CompPizzaItem composition = new CompPizzaItem();
                composition.setCodPizza(pizza.getCodpizza());
                composition.setCodComp(cursor.getLong(0));
                composition.setNomeComp(cursor.getString(1));
                composition.setQtComp(BigDecimal.ZERO);
                listCompPizzaItens.add(composition);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the RecyclerView inside it is found and set up in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_recicler_menu, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The manager exists only between onViewCreated and onDestroyView. The state saved here is
        // read back in onViewCreated as eimSavedState.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the manager first, then detaches the animator and adapter from the view, then
        // releases the wrapped adapter chain, and only then calls super.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mLayoutManager = null;

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewOnViewCreated = view;
        this.savedInstanceStateOnViewCreated = savedInstanceState;

        // This is the view returned by onCreateView, the same one passed in as view.
        mRecyclerView = getView().findViewById(R.id.recycler_view_menu);
        // A rerun after the modifier dialog first releases the previous manager and adapter, in
        // onDestroyView's order.
        if (mWrappedAdapter != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerView.setAdapter(null);
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
        }
        mLayoutManager = new LinearLayoutManager(getActivity());
        // A rerun from the dialog passes the bundle stored on the first call, so it reapplies that
        // earlier saved state rather than the current expand state.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        // Built over listCompPizzaItens itself, not a copy, so quantities set before a rerun are
        // shown again.
        MyExpandableItemAdapter adapter = new MyExpandableItemAdapter(listCompPizzaItens);
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);
        // A rerun reuses the same RecyclerView, and without this check each rerun would add
        // another divider.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }


    /**
     * Grava um CompPizzaItem em itensPizza
     *
     * @param composition
     */
    public void saveItensPizza(CompPizzaItem composition) {
        // Takes the next code from itensPizzaDao and links the new row to the fragment's pizza and
        // this composition. The composition then remembers getCoditpizza() of the row for later
        // minus and modifier taps. If merge or saveItensOrd throws, the error is only printed, and
        // the count shown on screen has already changed.
        ItensPizza itensPizza = new ItensPizza();
        itensPizza.setCodigo(itensPizzaDao.next());
        itensPizza.setCodpizza(pizza.getCodpizza());
        itensPizza.setCodcomp(composition.getCodComp());
        composition.setCodItemPizza(itensPizza.getCoditpizza());
        try {
            itensPizzaDao.merge(itensPizza, itensPizza.getCodigo());
            // Runs only after merge returns, since an exception skips straight to the catch.
            saveItensOrd(itensPizza);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the shared orderItens with one unit, the current time, zero for every money
     * field, the fragment's order code and status 1. It then merges it under its own code, so
     * every call writes to the same order item.
     */
    private void saveItensOrd(ItensPizza itensPizza) {
        Log.i("afa", "Obs ItemPizza: " + itensPizza.toString());
        Log.i("afa", "Obs OrderItens: " + orderItens.toString());
        orderItens.setCodpizza(itensPizza.getCodpizza());
        orderItens.setQtdeitped(BigDecimal.ONE);
        orderItens.setDatitped(new Date());
        orderItens.setVlrtotalitped(BigDecimal.ZERO);
        orderItens.setVlrsubtitped(BigDecimal.ZERO);
        orderItens.setVlracrescimoitped(BigDecimal.ZERO);
        orderItens.setVlrdescitped(BigDecimal.ZERO);
        orderItens.setVlrpagoitped(BigDecimal.ZERO);
        orderItens.setVlrpercdesitped(BigDecimal.ZERO);
        orderItens.setCodped(codOrder);
        orderItens.setStatusitped(1);
        try {
            orderItensDao.merge(orderItens, orderItens.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter with one group per composition, each holding a single child that is a bare View.
     */
    public class MyExpandableItemAdapter
            extends AbstractExpandableItemAdapter<MyExpandableItemAdapter.MyGroupViewHolder,
            MyExpandableItemAdapter.MyChildViewHolder> {

        List<CompPizzaItem> compPizzaList;

        public MyExpandableItemAdapter(List<CompPizzaItem> compPizzaList) {
            this.compPizzaList = compPizzaList;
            // Stable ids make the library use getGroupId and getChildId below.
            setHasStableIds(true);
        }

        @Override
        public int getGroupCount() {
            return compPizzaList.size();
        }

        @Override
        public int getChildCount(int groupPosition) {
            // Each group has exactly one child, whatever its position.
            return 1;
        }


        @Override
        public long getGroupId(int groupPosition) {
            // This method need to return unique value within all group items.
            return compPizzaList.get(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // This method need to return unique value within all child items in a group.
            return compPizzaList.get(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }

        @Override
        public int getChildItemViewType(int groupPosition, int childPosition) {
            // There is a single child view type and a single group view type, both zero.
            return 0;
        }

        @Override
        public int getGroupItemViewType(int groupPosition) {
            return 0;
        }

        @Override
        public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_order_expand, parent, false);
            return new MyGroupViewHolder(v);
        }

        @Override
        public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

            // A bare View has no children, so the ViewHolder fields looked up by id stay null for
            // child holders.
            return new MyChildViewHolder(new View(parent.getContext()));
        }

        @Override
        public void onBindGroupViewHolder(final MyGroupViewHolder holder, final int groupPosition, final int viewType) {
            // This is the list element itself, so quantity changes made in the listeners stay in
            // listCompPizzaItens across rebinds.
            final CompPizzaItem itemComp = compPizzaList.get(groupPosition);

            // set background resource of the name view
            final int expandState = holder.getExpandStateFlags();
            // The name background is reset only when the manager flags the expand state as updated
            // for this holder.
            if ((expandState & RecyclerViewExpandableItemManager.STATE_FLAG_IS_UPDATED) != 0) {
                holder.nomeprod.setBackgroundResource(R.drawable.bg_group_item_normal_state);

            }
            // Quantities here are whole numbers set by the listeners, so minus shows from 1 upward
            // and is hidden at 0.
            if (itemComp.getQtComp().doubleValue() >= 1) {
                holder.btMenos.setVisibility(View.VISIBLE);
            } else {
                holder.btMenos.setVisibility(View.GONE);
            }
            holder.nomeprod.setText(itemComp.getNomeComp());
            // At zero, plus is shown and the count is hidden. The block at the end of this method
            // covers the opposite case.
            if (itemComp.getQtComp().doubleValue() > 0) {
                holder.quantidade.setText(String.valueOf(itemComp.getQtComp()));
            } else {
                holder.btMais.setVisibility(View.VISIBLE);
                holder.quantidade.setVisibility(View.GONE);
            }

            // Plus, shown only at zero, sets the count to one and saves one itens_pizza row. The
            // holder is also kept in PizzaActivity.listGroupHolder.
            holder.btMais.setOnClickListener(v -> {
                holder.btMenos.setVisibility(View.VISIBLE);
                holder.btMais.setVisibility(View.GONE);
                holder.quantidade.setVisibility(View.VISIBLE);
                itemComp.setQtComp(BigDecimal.ONE);
                holder.quantidade.setText(String.valueOf(itemComp.getQtComp()));
                saveItensPizza(itemComp);
                PizzaActivity.listGroupHolder.add(holder);

            });

            holder.btMenos.setOnClickListener(v -> {

                // At quantity 1, every itens_pizza row for this pizza and composition is deleted,
                // along with the additions and removals of the remembered item, and the group
                // collapses. Above 1, only the row with the remembered codItemPizza is deleted,
                // and the newest row left is remembered. For example, 3 goes to 2 and drops one
                // row.
                int quantity = Integer.parseInt(holder.quantidade.getText().toString());

                if (quantity == 1) {
                    holder.btMais.setVisibility(View.VISIBLE);
                    holder.btMenos.setVisibility(View.GONE);
                    holder.quantidade.setVisibility(View.GONE);
                    itemComp.setQtComp(BigDecimal.ZERO);
                    // Collapsing here happens at the same step that the count drops to zero and
                    // plus reappears.
                    mRecyclerViewExpandableItemManager.collapseGroup(groupPosition);
                    orderItensDao.executaSql("delete from itens_pizza where codpizza = "
                            + itemComp.getCodPizza() + " and codcomp = " + itemComp.getCodComp());
                    orderItensDao.executaSql("delete from additped where coditpizza = "
                            + itemComp.getCodItemPizza());
                    orderItensDao.executaSql("delete from delitped where coditpizza = "
                            + itemComp.getCodItemPizza());

                } else {
                    quantity--;
                    itemComp.setQtComp(BigDecimal.valueOf(quantity));
                    holder.quantidade.setText(String.valueOf(itemComp.getQtComp()));
                    orderItensDao.executaSql("delete from itens_pizza where coditpizza = "
                            + itemComp.getCodItemPizza());
                    orderItensDao.executaSql("delete from additped where coditpizza = "
                            + itemComp.getCodItemPizza());
                    orderItensDao.executaSql("delete from delitped where coditpizza = "
                            + itemComp.getCodItemPizza());
                    // Rows are ordered by coditpizza descending, so index 0 is the remaining row
                    // with the highest code. Later minus and modifier taps then act on that row.
                    itemComp.setCodItemPizza(itensPizzaDao.getAllbyClause("codpizza = ? and codcomp = ?",
                            new String[]{String.valueOf(itemComp.getCodPizza()), String.valueOf(itemComp.getCodComp())},
                            null, null, "coditpizza desc").get(0).getCoditpizza());
                }
            });

            // Tapping the count adds one, so "2" becomes 3 and another itens_pizza row is saved,
            // which also moves codItemPizza to the new row. Unlike plus, this works from any count
            // shown and does not add the holder to listGroupHolder.
            holder.quantidade.setOnClickListener(v -> {
                holder.quantidade.setVisibility(View.VISIBLE);
                holder.btMenos.setImageResource(R.mipmap.ic_minus);
                holder.btMais.setVisibility(View.GONE);
                // Like minus, this reads the current count from the text view.
                itemComp.setQtComp(BigDecimal.valueOf(Integer.parseInt(holder.quantidade.getText().toString()) + 1));
                holder.quantidade.setText(String.valueOf(itemComp.getQtComp()));
                saveItensPizza(itemComp);
            });


            // The dialog opens only for a composition with a positive quantity. It receives the
            // order item, the composition code and the remembered codItemPizza of the latest row.
            holder.nomeprod.setOnClickListener(v -> {
                if (itemComp.getQtComp().doubleValue() > 0) {
                    final DialogSalePizzaMod alterMod = new DialogSalePizzaMod(getContext(),
                            dataManager.getDatabase(), orderItens, null,
                            itemComp.getCodComp(), itemComp.getCodItemPizza());
                    alterMod.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The window attributes are copied before show and set again after it.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(alterMod.getWindow().getAttributes());
                    alterMod.show();
                    alterMod.getWindow().setAttributes(lp);
                    // Dismissing the dialog reruns onViewCreated with the stored view and bundle,
                    // which rebuilds the manager and adapter over the same list.
                    alterMod.setOnDismissListener(dialog -> onViewCreated(viewOnViewCreated, savedInstanceStateOnViewCreated));
                }
            });
            // This block, together with the earlier branches, sets every visibility for both the
            // zero and the positive case, so a recycled holder never keeps the previous group's
            // state.
            if (itemComp.getQtComp().doubleValue() > 0) {
                holder.quantidade.setText(String.valueOf(itemComp.getQtComp()));
                holder.quantidade.setVisibility(View.VISIBLE);
                holder.btMais.setVisibility(View.GONE);
            }

        }

        @Override
        public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

        }

        @Override
        public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
            // A group expands or collapses only while its row view is both enabled and clickable.
            return holder.itemView.isEnabled() && holder.itemView.isClickable();
        }

        /**
         * Group and child holders share these fields, found by id in the row layout.
         */
        public abstract class ViewHolder extends AbstractExpandableItemViewHolder {

            TextView quantidade, nomeprod;
            ImageButton btMais, btMenos;

            public ViewHolder(View v) {
                super(v);
                quantidade = v.findViewById(R.id.quantityTextView1);
                nomeprod = v.findViewById(R.id.nameTextView1);
                btMais = v.findViewById(R.id.plusImageButton1);
                btMenos = v.findViewById(R.id.statusImageButton1);

            }
        }

        /**
         * The group and child holders differ only in type, which lets the adapter's generic
         * parameters tell them apart.
         */
        public class MyGroupViewHolder extends ViewHolder {

            public MyGroupViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class MyChildViewHolder extends ViewHolder {

            public MyChildViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


}
