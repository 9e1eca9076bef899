/*
 * Lists the products of one product group that are marked for tablet sale as expandable rows, and
 * lets the user add, step up, step down or drop each product on one order, writing every change at
 * once to the order-item tables through SQL. onCreate reads the products into a shared list of
 * ProdOrdItem rows, each starting at quantity zero. onViewCreated builds the RecyclerView around
 * an expandable item manager and a wrapped adapter over that list. It runs again whenever the
 * modifier dialog is dismissed, and the list keeps the quantities between runs. A row's current
 * quantity lives both in its ProdOrdItem and in the text of its plus button, which the click
 * handlers read back. Plain products step by one unit, while products that ask for a price or
 * quantity go through an input dialog first.
 */
package br.com.selvabex.gourmet7android.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AddItPedDao;
import br.com.selvabex.gourmet7android.dao.DelItPedDao;
import br.com.selvabex.gourmet7android.dao.ObsItPedDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidFragment;
import br.com.selvabex.gourmet7android.model.ProdOrdItem;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.td.AddItPedTD;
import br.com.selvabex.gourmet7android.td.DelItPedTD;
import br.com.selvabex.gourmet7android.td.ObsItPedTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.util.Utils;

import com.h6ah4i.android.widget.advrecyclerview.adapter.ItemIdComposer;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Needs dataManager from DroidFragment in onCreate, so the database must be available before the
 * first lifecycle call.
 */
public class SaleCardFragment extends DroidFragment {

    private static final String ARG_POSITION = "position";
    private static final String ARG_CODGR = "codgr";
    private static final String ARG_CODPED = "codped";
    /**
     * The view and bundle from the first onViewCreated call are kept so that the dialog's dismiss
     * listener can call onViewCreated again with the same arguments.
     */
    View rootView;
    View viewOnViewCreated;
    Bundle savedInstanceStateOnViewCreated;
    AddItPedDao addItPedDao;
    DelItPedDao delItPedDao;
    ObsItPedDao obsItPedDao;
    /**
     * Filled once in onCreate and handed by reference to the adapter, whose click handlers change
     * quantities and item codes in place, so a rebuilt adapter shows the same state.
     */
    List<ProdOrdItem> listProdOrdItens = new ArrayList<>();
    private Long codGroup;
    private OrderItensDao orderItensDao;
    private Long codOrder;
    private ProductDao productDao;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * Formats the insert time written to datitped by salvaItens, using the default locale.
     */
    DateFormat df = new SimpleDateFormat(PATTERN);

    /**
     * Both Long arguments are unboxed by putLong, so passing null for either one throws a
     * NullPointerException here.
     */
    public static SaleCardFragment newInstance(int position, Long codgrupro, Long codped) {
        SaleCardFragment fragment = new SaleCardFragment();

        final Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putLong(ARG_CODGR, codgrupro);
        args.putLong(ARG_CODPED, codped);

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All five DAOs share the one database that dataManager returns.
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        productDao = new ProductDao(new ProductTD(), dataManager.getDatabase());
        addItPedDao = new AddItPedDao(new AddItPedTD(), dataManager.getDatabase());
        obsItPedDao = new ObsItPedDao(new ObsItPedTD(), dataManager.getDatabase());
        delItPedDao = new DelItPedDao(new DelItPedTD(), dataManager.getDatabase());

        // getLong returns 0 when a key is missing, and the SQL below then filters on group 0.
        codGroup = getArguments().getLong(ARG_CODGR);
        codOrder = getArguments().getLong(ARG_CODPED);


        listProdOrdItens.clear();

        // The query reads columns by position: 0 for the code, 1 for the name and 2 for the price,
        // which matches the index order used in the loop.
        String queryProdutos = "select codpro, nomepro, preco1pro from produto " +
                "where codgrupo = " + codGroup +
                " and vendtabletpro = 'true' order by nomepro asc";
        Cursor cuProd = productDao.getCursor(queryProdutos);
        // An empty result leaves the list empty, and the adapter then shows no groups.
        if (cuProd.moveToFirst()) {
            do {
                ProdOrdItem prodOrdItem = new ProdOrdItem();
                // Every row gets an item code before anything is saved, so a row already holds a
                // code when it is first shown. addQuantity replaces it with a fresh next() value
                // when the first unit is added.
                prodOrdItem.setCodItem(orderItensDao.next());
                prodOrdItem.setCodprod(cuProd.getLong(0));
                prodOrdItem.setNomeprod(cuProd.getString(1));
                prodOrdItem.setQtProd(BigDecimal.ZERO);
                prodOrdItem.setPrecoProd(new BigDecimal(cuProd.getDouble(2)));
                listProdOrdItens.add(prodOrdItem);
            } while (cuProd.moveToNext());
        }
        cuProd.close();
    }

    /**
     * Saves the expand and collapse state so that onViewCreated can pass it back to a new manager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    /**
     * Releases the manager first, then detaches the animator and adapter from the RecyclerView,
     * then releases the wrapped adapter. Nulling mWrappedAdapter keeps the next onViewCreated from
     * releasing it a second time.
     */
    @Override
    public void onDestroyView() {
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
        viewOnViewCreated = view;
        savedInstanceStateOnViewCreated = savedInstanceState;

        // Uses getView(), so this only works after onCreateView has returned rootView.
        mRecyclerView = getView().findViewById(R.id.recycler_view_menu);
        // A rerun after the modifier dialog first releases the previous manager and adapter, in
        // onDestroyView's order.
        if (mWrappedAdapter != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerView.setAdapter(null);
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
        }

        // A new layout manager is made on each run, because the previous one may still belong to
        // the old adapter setup.
        mLayoutManager = new LinearLayoutManager(getActivity());


        // On a rerun from the dismiss listener this is the bundle from the first call, so the
        // expand state restored is that earlier state and not the current one.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        //adapter
        final MyExpandableItemAdapter myItemAdapter = new MyExpandableItemAdapter(listProdOrdItens);

        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);       // wrap for expanding
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();


        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);

        // The RecyclerView object survives reruns, so the divider is added only when none exists;
        // without this check, each rerun would stack another divider.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));


        // Attaching happens last, after the wrapped adapter, animator and layout manager are set.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_recicler_menu, container, false);
        return rootView;
    }


    /**
     * Each product row is one group with a single empty child, so the expand and collapse state is
     * the only thing children add.
     */
    public class MyExpandableItemAdapter
            extends AbstractExpandableItemAdapter<MyExpandableItemAdapter.MyGroupViewHolder, MyExpandableItemAdapter.MyChildViewHolder> {


        /**
         * Same list object as listProdOrdItens, not a copy.
         */
        List<ProdOrdItem> prodOrdersItens;

        public MyExpandableItemAdapter(List<ProdOrdItem> listProdOrdItens) {
            this.prodOrdersItens = listProdOrdItens;
            // Stable ids let the expandable manager follow groups by getGroupId across changes.
            setHasStableIds(true);
        }


        @Override
        public int getGroupCount() {
            return prodOrdersItens.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The row object's hashCode with every bit outside ItemIdComposer.MAX_GROUP_ID
            // cleared, which keeps the id inside the range the composer can pack.
            return prodOrdersItens.get(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Reuses the group's value, since each group has exactly one child.
            return prodOrdersItens.get(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }

        @Override
        public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order, parent, false);

            return new MyGroupViewHolder(v);
        }

        @Override
        public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            // The child holder wraps a bare View with no children, so the four lookups in
            // MyBaseViewHolder find nothing and the child shows nothing.
            return new MyChildViewHolder(new View(parent.getContext()));
        }

        @Override
        public void onBindGroupViewHolder(final MyGroupViewHolder holder, final int groupPosition, int viewType) {

            //pega produto posiçao produtodsisponiveisgroup
            final ProdOrdItem produtosOrderItemPojoPosition = prodOrdersItens.get(groupPosition);

            // Each bind loads the Product from the database, and the handlers below capture that
            // object together with this row.
            Product currentProduct = productDao.get(produtosOrderItemPojoPosition.getCodprod());

            holder.nomeprod.setText(produtosOrderItemPojoPosition.getNomeprod());
            holder.valorProd.setText(Utils.bigDecimalParaStringTextMoney(produtosOrderItemPojoPosition.getPrecoProd()));

            // Switches the name's background when the manager flags that the group's expand state
            // has changed.
            if ((holder.getExpandStateFlags() & RecyclerViewExpandableItemManager.STATE_FLAG_IS_UPDATED) != 0) {
                holder.nomeprod.setBackgroundResource(R.drawable.bg_group_item_normal_state);
            }

            // Any positive amount down to 0.001, such as a weight of 0.25, shows the minus button.
            if (produtosOrderItemPojoPosition.getQtProd().doubleValue() >= 0.001) {
                holder.btMenos.setVisibility(View.VISIBLE);
            } else {
                holder.btMenos.setVisibility(View.GONE);
            }

            if (produtosOrderItemPojoPosition.getQtProd().doubleValue() > 0) {
                holder.btMais.setText(String.valueOf(produtosOrderItemPojoPosition.getQtProd()));
            }


            // The quantity is read back from the button text, where "+" stands for zero. For a
            // plain product, a label of "+" adds a first unit and inserts the item, and a label of
            // "3" becomes 4 through an update. Products that ask for a price or quantity always
            // open the input dialog, even when they already have an amount.
            holder.btMais.setOnClickListener(view -> {
                BigDecimal quantityProd;
                if (holder.btMais.getText().equals("+")) {
                    quantityProd = BigDecimal.ZERO;
                } else {
                    quantityProd = new BigDecimal(holder.btMais.getText().toString());
                }
                if (!currentProduct.getPedeprecopro() && !currentProduct.getPedeqtdpro()) {
                    if (quantityProd.compareTo(BigDecimal.ZERO) == 0) {
                        addQuantity(holder, produtosOrderItemPojoPosition, BigDecimal.ONE);
                    } else {
                        updateQuantity(holder, produtosOrderItemPojoPosition, quantityProd.add(BigDecimal.ONE));
                    }
                } else {
                    showDialogPriceOrWeight(holder, produtosOrderItemPojoPosition, currentProduct);
                }
            });

            // Here "+" is read as one, so the step down removes the item. For a plain product, 1
            // deletes the item and 3 becomes 2. A product that asks for a price or quantity loses
            // its whole amount in one tap.
            holder.btMenos.setOnClickListener(view -> {
                BigDecimal quantityProd;
                if (holder.btMais.getText().equals("+")) {
                    quantityProd = BigDecimal.ONE;
                } else {
                    quantityProd = new BigDecimal(holder.btMais.getText().toString());
                }

                if (!currentProduct.getPedeprecopro() && !currentProduct.getPedeqtdpro()) {
                    if (quantityProd.compareTo(BigDecimal.ONE) == 0) {
                        removeQuantity(holder, groupPosition, produtosOrderItemPojoPosition);
                    } else {
                        updateQuantity(holder, produtosOrderItemPojoPosition, quantityProd.subtract(BigDecimal.ONE));
                    }
                } else {
                    removeQuantity(holder, groupPosition, produtosOrderItemPojoPosition);
                }

            });


            // The modifier dialog opens only for a row that already has a quantity, using the item
            // code that addQuantity saved.
            holder.nomeprod.setOnClickListener(view -> {
                if (produtosOrderItemPojoPosition.getQtProd().doubleValue() > 0) {
                    DialogSaleMod dialogSaleMod = new DialogSaleMod(getContext(), dataManager.getDatabase(),
                            produtosOrderItemPojoPosition.getCodItem(), produtosOrderItemPojoPosition.getCodprod(), null);
                    dialogSaleMod.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = dialogSaleMod.getWindow();
                    // The attributes are copied before show() and set back on the window after
                    // show().
                    lp.copyFrom(window.getAttributes());
                    dialogSaleMod.show();
                    window.setAttributes(lp);

                    // On dismiss the whole list setup is rebuilt through onViewCreated, which
                    // brings back the rows after the dialog's changes.
                    dialogSaleMod.setOnDismissListener(dialogInterface -> {
                        onViewCreated(viewOnViewCreated, savedInstanceStateOnViewCreated);

                    });
                }

            });


            // This runs last in the bind, so a reused holder always ends with the label that
            // matches this row's quantity.
            if (produtosOrderItemPojoPosition.getQtProd().doubleValue() > 0) {
                holder.btMais.setText(produtosOrderItemPojoPosition.getQtProd().toString());
            } else {
                holder.btMais.setText("+");
            }

        }


        @Override
        public void onBindChildViewHolder(MyChildViewHolder holder, final int groupPosition, int childPosition, int viewType) {
        }

        /**
         * Clears the row in the interface, then deletes the addition, removal and note rows that
         * belong to the item before deleting the item row itself. The row keeps its old item code
         * until a later addQuantity replaces it.
         */
        private void removeQuantity(MyGroupViewHolder holder, int groupPosition, ProdOrdItem produtosOrderItemPojoPosition) {
            holder.btMais.setText("+");
            holder.btMenos.setVisibility(View.GONE);
            produtosOrderItemPojoPosition.setQtProd(BigDecimal.ZERO);
            mRecyclerViewExpandableItemManager.collapseGroup(groupPosition);

            orderItensDao.executaSql("delete from additped where coditped = " + produtosOrderItemPojoPosition.getCodItem());
            orderItensDao.executaSql("delete from delitped where coditped = " + produtosOrderItemPojoPosition.getCodItem());
            orderItensDao.executaSql("delete from obsitped where coditped = " + produtosOrderItemPojoPosition.getCodItem());
            orderItensDao.executaSql("delete from itpedvenda where coditped= " + produtosOrderItemPojoPosition.getCodItem());
        }

        /**
         * Only qtdeitped is rewritten, with BigDecimal's text, for example 4 or 2.50. The label
         * shows the same text, which the click handlers parse back.
         */
        private void updateQuantity(MyGroupViewHolder holder, ProdOrdItem produtosOrderItemPojoPosition, BigDecimal quantity) {
            produtosOrderItemPojoPosition.setQtProd(quantity);
            holder.btMais.setText(String.valueOf(produtosOrderItemPojoPosition.getQtProd()));
            updateItens(produtosOrderItemPojoPosition);
        }

        /**
         * A fresh code comes from next() before the insert, so each first addition creates a new
         * itpedvenda row. The holder is also added to SaleActivity.listGroupHolder.
         */
        private void addQuantity(MyGroupViewHolder holder, ProdOrdItem produtosOrderItemPojoPosition, BigDecimal quantity) {
            holder.btMenos.setVisibility(View.VISIBLE);
            produtosOrderItemPojoPosition.setQtProd(quantity);
            holder.btMais.setText(String.valueOf(produtosOrderItemPojoPosition.getQtProd()));

            produtosOrderItemPojoPosition.setCodItem(orderItensDao.next());
            salvaItens(produtosOrderItemPojoPosition);
            SaleActivity.listGroupHolder.add(holder);
        }

        private void showDialogPriceOrWeight(MyGroupViewHolder holder, ProdOrdItem produtosOrderItemPojoPosition, Product currentProduct) {
            View view = getLayoutInflater().inflate(R.layout.dialog_price_weight,null);
            EditText etPriceOrWeight = view.findViewById(R.id.et_price_or_weight);

            new AlertDialog.Builder(getContext())
                    .setView(view)
                    .setTitle(R.string.hint_price_or_weight)
                    .setCancelable(false)
                    .setPositiveButton(R.string.save,(dialogInterface, i) -> {
                        BigDecimal value;
                        try {
                            // An empty field or text that is not a number throws
                            // NumberFormatException, and the return leaves the row unchanged.
                            value = new BigDecimal(etPriceOrWeight.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Only a value strictly above zero adds the item. Zero, a negative value,
                        // an empty field or text that is no number closes the dialog without
                        // changing the row.
                        if (value.compareTo(BigDecimal.ZERO) == 1) {
                            holder.btMais.setTextSize(15);
                            if (currentProduct.getPedeprecopro()) {
                                // Converts a price into a quantity. For example, 10 at a unit
                                // price of 4 gives 2.50000000, which becomes 2.50. At a unit price
                                // of 3 it gives 3.33333333 after FLOOR, which becomes 3.33. A unit
                                // price of zero makes divide throw ArithmeticException.
                                addQuantity(holder, produtosOrderItemPojoPosition,
                                        value.divide(currentProduct.getPreco1pro(), 8, RoundingMode.FLOOR).setScale(2, RoundingMode.HALF_EVEN));
                            } else if (currentProduct.getPedeqtdpro()) {
                                // The typed value is taken as the quantity. With HALF_EVEN, 1.245
                                // becomes 1.24 and 1.255 becomes 1.26.
                                addQuantity(holder, produtosOrderItemPojoPosition, value.setScale(2, RoundingMode.HALF_EVEN));
                            }
                        }

                    })
                    .setNegativeButton(R.string.cancel,(dialogInterface, i) -> {
                        // Cancel only closes the dialog; the row and the tables stay as they were.
                        dialogInterface.dismiss();
                    })
                    .create().show();
        }

        @Override
        public int getChildCount(int groupPosition) {

            // Every group has exactly one child, whatever its quantity.
            return 1;
        }


        @Override
        public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
            // A group expands or collapses only while its row view is enabled and clickable.
            return holder.itemView.isEnabled() && holder.itemView.isClickable();
        }


        @Override
        public int getChildItemViewType(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public int getGroupItemViewType(int groupPosition) {
            return 0;
        }


        /**
         * Looks up the name, price, plus and minus views in the item_order layout. Every group
         * holder relies on all four being present.
         */
        abstract class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
            TextView nomeprod;
            TextView valorProd;
            Button btMais;
            Button btMenos;

            MyBaseViewHolder(View v) {
                super(v);
                nomeprod = v.findViewById(R.id.tvProdByGroup);
                valorProd = v.findViewById(R.id.tvValorProd);
                btMais = v.findViewById(R.id.btPlus);
                btMenos = v.findViewById(R.id.btMinus);
            }

        }

        public class MyGroupViewHolder extends MyBaseViewHolder {
            public MyGroupViewHolder(View v) {
                super(v);
            }
        }

        public class MyChildViewHolder extends MyBaseViewHolder {


            public MyChildViewHolder(View v) {
                super(v);

            }


        }


    }

    /**
     * Inserts one item row for the current order. vlrtotalitped receives the row's unit price as
     * it is, status is set to 1, datitped gets the current time in PATTERN, and the subtotal,
     * discount, discount percent, surcharge and paid fields get BigDecimal zero, written as 0.
     */
    public void salvaItens(ProdOrdItem produtosOrderItemPojo) {
        String strInsert = "INSERT INTO itpedvenda(coditped, codpro, codped, vlrtotalitped, vlrsubtitped, vlrdescitped, vlrpercdesitped, qtdeitped, vlracrescimoitped, statusitped, vlrpagoitped, datitped)"
                + "\n    VALUES (" +
                produtosOrderItemPojo.getCodItem() + ", " +
                produtosOrderItemPojo.getCodprod() + ", " +
                codOrder + ", " +
                produtosOrderItemPojo.getPrecoProd() + "," +
                BigDecimal.ZERO + ", " +
                BigDecimal.ZERO + ", " +
                BigDecimal.ZERO + ", " +
                produtosOrderItemPojo.getQtProd() + ", " +
                BigDecimal.ZERO + ", " +
                1 + ", " +
                BigDecimal.ZERO + ", " +
                "'" + df.format(new Date()) + "');";
        orderItensDao.executaSql(strInsert);
    }

    /**
     * Changes only the quantity of the row matching the item code, leaving every column set by
     * salvaItens as it was.
     */
    public void updateItens(ProdOrdItem produtosOrderItemPojo) {
        String strUpdate = "update itpedvenda set qtdeitped = " + produtosOrderItemPojo.getQtProd() +
                " where coditped = " + produtosOrderItemPojo.getCodItem();
        orderItensDao.executaSql(strUpdate);
    }


}
