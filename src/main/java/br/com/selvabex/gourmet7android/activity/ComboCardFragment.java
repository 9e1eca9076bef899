/*
 * One page of the combo-assembly pager: for one assembly step it loads the step's products from
 * the combo table, with their combo price, into an expandable list. The user raises or lowers each
 * product's quantity up to the step's point limit, and each change is written to the order item
 * table. onCreate reads the arguments, opens the DAOs and fills listProdOrdItens, and
 * onViewCreated hands that list to the adapter. The adapter's button handlers update the step
 * entry in ComboActivity.listPasso, this page's counter and the database through saveItensOrd. In
 * change mode, once the number of saves equals the step limit, the order confirmation screen
 * opens.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidFragment;
import br.com.selvabex.gourmet7android.model.AssemblyPojo;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.ProdOrdItem;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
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

public class ComboCardFragment extends DroidFragment {
    private static final String KEY = "LIST_TO_PERSIST";
    private static final String ARG_POSITION = "position";
    private static final String ARG_CODASSEMBLY = "codAssemblyStep";
    private static final String ARG_CODPED = "codped";
    private static final String ARG_QTDPTSIZE = "qtdptssize";
    private static final String ARG_PAGER = "pager";
    private static final String ARG_ISCHANGE = "isChange";
    private static final String ARG_CODITEMCHANGE = "coditemchange";
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Points picked on this page so far; plus and quantity taps count only while it is below
     * qtdPtsSize, and every minus tap lowers it.
     */
    private Integer contQtdPtsSize = 0;
    /**
     * Counts saveItensOrd calls made in change mode; when it equals qtdPtsSize, the confirmation
     * screen opens.
     */
    private Integer contQtdChangePtsSize = 0;
    private Long codAssemblyStep;
    /**
     * In change mode this replaces the product's own item code as the key passed to merge.
     */
    private Long coditemchange;
    private Long codOrder;
    private Integer qtdPtsSize; // quantidade maxima de pontos do passo
    /**
     * Filled in onCreate and shared by reference with the adapter, so quantities set by the
     * handlers are seen on later binds.
     */
    List<ProdOrdItem> listProdOrdItens = new ArrayList<>();
    List<OrderItens> listOrderItens;
    private OrderItensDao orderItensDao;
    private ProductDao productDao;
    private OrderDao orderDao;
    OrderItens orderItens;

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView mRecyclerView;
    View rootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mWrappedAdapter;
    CustomViewPager pager;
    /**
     * Index of this step in ComboActivity.listPasso; every quantity handler changes that entry.
     */
    private Integer position;

    Boolean isChange;

    public ComboCardFragment() {

    }

    /**
     * Every argument is unboxed into the Bundle, so a null codAssemblyStep, codPed, qtdPtsSize,
     * isChange or codItemChange throws NullPointerException here.
     */
    public static ComboCardFragment newInstance(int position, Long codAssemblyStep, Long codPed, Integer qtdPtsSize, CustomViewPager pager, Boolean isChange, Long codItemChange) {
        ComboCardFragment fragment = new ComboCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putLong(ARG_CODASSEMBLY, codAssemblyStep);
        args.putLong(ARG_CODPED, codPed);
        args.putInt(ARG_QTDPTSIZE, qtdPtsSize);
        args.putSerializable(ARG_PAGER, pager);
        args.putBoolean(ARG_ISCHANGE, isChange);
        args.putLong(ARG_CODITEMCHANGE, codItemChange);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // All three DAOs share the database from the inherited dataManager and must exist before
        // the product list is built below.
        orderDao = new OrderDao(new OrderTD(), dataManager.getDatabase());
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        productDao = new ProductDao(new ProductTD(), dataManager.getDatabase());


        position = getArguments().getInt(ARG_POSITION);
        codAssemblyStep = getArguments().getLong(ARG_CODASSEMBLY);
        codOrder = getArguments().getLong(ARG_CODPED);
        qtdPtsSize = getArguments().getInt(ARG_QTDPTSIZE);
        pager = (CustomViewPager) getArguments().getSerializable(ARG_PAGER);
        isChange = getArguments().getBoolean(ARG_ISCHANGE);
        coditemchange = getArguments().getLong(ARG_CODITEMCHANGE);
        listOrderItens = orderItensDao.getAll();
        // Cleared so that running onCreate again on the same instance does not add the step's
        // products a second time.
        listProdOrdItens.clear();


        // The columns are 0 codcombo, 1 codpro and 2 vlrcombo. The subquery drops combo rows whose
        // product no longer exists, which keeps the getNomePro lookup from missing. Ordering by
        // codcombo keeps the list order stable.
        String sqlItSele = "select codcombo, codpro, vlrcombo from combo where codpassmon = " + codAssemblyStep
                + " and codpro in (select codpro from produto ) order by codcombo asc";
        Cursor cItGrupo = productDao.getCursor(sqlItSele);

        // The first moveToNext checks that at least one row exists; an empty result leaves the
        // list empty and the page shows no rows.
        if (cItGrupo.moveToNext()) {
            do {
                ProdOrdItem prodOrdItem = new ProdOrdItem();
                // Each row gets an item code up front; quantity zero marks a product that has no
                // saved row yet.
                prodOrdItem.setCodItem(orderItensDao.next());
                prodOrdItem.setCodprod(cItGrupo.getLong(1));
                prodOrdItem.setNomeprod(getNomePro(cItGrupo.getLong(1)));
                // The price is the combo price from the combo row, not the product's own price.
                prodOrdItem.setPrecoProd(BigDecimal.valueOf(cItGrupo.getDouble(2)));
                prodOrdItem.setQtProd(BigDecimal.ZERO);

                prodOrdItem.setCodCombo(cItGrupo.getLong(0));
                listProdOrdItens.add(prodOrdItem);

            } while (cItGrupo.moveToNext());
        }

        cItGrupo.close();
        orderItens = new OrderItens();
        orderItens.setCoditped(orderItensDao.next());


    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        listOrderItens = (ArrayList<OrderItens>) outState.getSerializable(KEY);

        // Saving the expand state lets onViewCreated restore which groups were open.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }


    @Override
    public void onDestroyView() {
        // The manager, adapter, animator and wrapped adapter are released and nulled before super,
        // so the fragment keeps no references into the destroyed view tree.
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
        // getView() returns the rootView inflated in onCreateView.
        mRecyclerView = getView().findViewById(R.id.recycler_view_menu);
        mLayoutManager = new LinearLayoutManager(getActivity());


        // With no saved state the manager starts with every group collapsed.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        MyExpandableItemAdapter myItemAdapter = new MyExpandableItemAdapter(listProdOrdItens);
        // The RecyclerView gets the manager's wrapped adapter, not MyExpandableItemAdapter itself.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);

        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));
        // The manager attaches after the adapter and layout manager are set on the RecyclerView.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recicler_menu, container, false);
        return rootView;
    }

    /**
     * Shows each product as a group row that holds the name, quantity and plus and minus buttons;
     * every group has one empty child.
     */
    public class MyExpandableItemAdapter
            extends AbstractExpandableItemAdapter<MyExpandableItemAdapter.MyGroupViewHolder, MyExpandableItemAdapter.MyChildViewHolder> {
        List<ProdOrdItem> prodOrderItemPojoList;

        MyExpandableItemAdapter(List<ProdOrdItem> prodOrderItemPojoList) {
            this.prodOrderItemPojoList = prodOrderItemPojoList;
            // Stable ids come from getGroupId and getChildId below.
            setHasStableIds(true);
        }

        @Override
        public int getGroupCount() {
            return prodOrderItemPojoList.size();
        }

        @Override
        public int getChildCount(int groupPosition) {
            // Exactly one child per group; it is a bare View, so expanding a group shows nothing
            // visible.
            return 1;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The hashCode is masked to ItemIdComposer.MAX_GROUP_ID so the id stays within the
            // range the library allows for group ids.
            return prodOrderItemPojoList.get(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The only child reuses its group's id.
            return prodOrderItemPojoList.get(groupPosition).hashCode() & ItemIdComposer.MAX_GROUP_ID;
        }

        @Override
        public int getGroupItemViewType(int groupPosition) {
            return 0;
        }

        @Override
        public int getChildItemViewType(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_order_expand, parent, false);
            return new MyGroupViewHolder(v);
        }

        @Override
        public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            return new MyChildViewHolder(new View(parent.getContext()));
        }

        @Override
        public void onBindGroupViewHolder(final MyGroupViewHolder holder, final int groupPosition, int viewType) { // mostrar os produtos
            ProdOrdItem prodOrdItem = prodOrderItemPojoList.get(groupPosition);

            // Resets the name background when the manager marks the holder as updated.
            if ((holder.getExpandStateFlags() & RecyclerViewExpandableItemManager.STATE_FLAG_IS_UPDATED) != 0) {
                holder.nomeprod.setBackgroundResource(R.drawable.bg_group_item_normal_state);
            }
            // Minus shows once the quantity is at least 1.
            if (prodOrdItem.getQtProd().doubleValue() >= 1) {
                holder.btMenos.setVisibility(View.VISIBLE);
            } else {
                holder.btMenos.setVisibility(View.GONE);
            }
            holder.nomeprod.setText(prodOrdItem.getNomeprod());

            // At zero, plus shows and the number is hidden; the block at the end of this method
            // shows the number again for positive quantities.
            if (prodOrdItem.getQtProd().doubleValue() > 0) {
                holder.quantidade.setText(
                        String.valueOf(prodOrdItem.getQtProd()));
            } else {
                holder.btMais.setVisibility(View.VISIBLE);
                holder.quantidade.setVisibility(View.GONE);
            }

            // Example with qtdPtsSize 2: picks on two products raise contQtdPtsSize to 2, and a
            // tap on a third product's plus then does nothing.
            holder.btMais.setOnClickListener(v -> {

                if (contQtdPtsSize < qtdPtsSize) {
                    AssemblyPojo assemblyPojo = ComboActivity.listPasso.get(position);
                    assemblyPojo.setQtdatual(assemblyPojo.getQtdatual() + 1);
                    ComboActivity.listPasso.set(position, assemblyPojo);

                    contQtdPtsSize++;

                        holder.btMenos.setVisibility(View.VISIBLE);
                        holder.btMais.setVisibility(View.GONE);
                        holder.quantidade.setVisibility(View.VISIBLE);
                        // Plus shows only at zero, so the first pick is one.
                        prodOrdItem.setQtProd(BigDecimal.ONE);
                        holder.quantidade.setText(
                                String.valueOf(prodOrdItem.getQtProd()));

                        // Each pick draws a new code from orderItensDao.next() before saveItensOrd
                        // merges the row.
                        prodOrdItem.setCodItem(orderItensDao.next());
                        saveItensOrd(prodOrdItem);


                    // The holder is added to ComboActivity's static listGroupHolder after every
                    // accepted pick.
                    ComboActivity.listGroupHolder.add(holder);
                }

            });

            // Minus has no lower-bound check; it relies on being visible only while the quantity
            // is at least 1.
            holder.btMenos.setOnClickListener(v -> {
                contQtdPtsSize--;
                AssemblyPojo assemblyPojo = ComboActivity.listPasso.get(position);
                assemblyPojo.setQtdatual(assemblyPojo.getQtdatual() - 1);
                ComboActivity.listPasso.set(position, assemblyPojo);
                System.out.println("alterada qtd do combo - " + ComboActivity.listPasso.get(position).toString());

                // The current quantity is parsed from the displayed text, so that text must hold a
                // whole number.
                int quantity = Integer.parseInt(holder.quantidade.getText().toString());
                // At 1 the product returns to its zero state: plus shows, the number hides, the
                // group collapses and its order item row is deleted by item code.
                if (quantity == 1) {
                    holder.btMais.setVisibility(View.VISIBLE);
                    holder.btMenos.setVisibility(View.GONE);
                    holder.quantidade.setVisibility(View.GONE);
                    Log.i("afaLog", "deleta item" + prodOrdItem.getCodItem());

                    prodOrdItem.setQtProd(BigDecimal.ZERO);

                    mRecyclerViewExpandableItemManager.collapseGroup(groupPosition);

                    orderItensDao.executaSql(
                            "delete from itpedvenda where coditped= " + prodOrdItem.getCodItem());
                } else {
                    // For example, 3 becomes 2 and the row is saved again with quantity 2.
                    quantity--;
                    prodOrdItem.setQtProd(BigDecimal.valueOf(quantity));
                    holder.quantidade.setText(String.valueOf(prodOrdItem.getQtProd()));
                    saveItensOrd(prodOrdItem);

                }

            });

            // Tapping the number adds one more under the same limit as plus; for example, text "1"
            // becomes 2 and is saved.
            holder.quantidade.setOnClickListener(v -> {
                if (contQtdPtsSize < qtdPtsSize) {
                    AssemblyPojo assemblyPojo = ComboActivity.listPasso.get(position);
                    assemblyPojo.setQtdatual(assemblyPojo.getQtdatual() + 1);
                    ComboActivity.listPasso.set(position, assemblyPojo);

                    contQtdPtsSize++;
                    holder.quantidade.setVisibility(View.VISIBLE);
                    holder.btMenos.setImageResource(R.mipmap.ic_minus);
                    holder.btMais.setVisibility(View.GONE);
                    prodOrdItem.setQtProd(
                            BigDecimal.valueOf(Integer.parseInt(
                                    holder.quantidade.getText()
                                            .toString()) + 1));
                    holder.quantidade.setText(String.valueOf(prodOrdItem.getQtProd()));
                    saveItensOrd(prodOrdItem);

                }
            });



            // Tapping the name does nothing.
            holder.nomeprod.setOnClickListener(v -> {

            });





            // Repeats the positive-quantity display so a recycled holder shows the number and
            // hides plus.
            if (prodOrdItem.getQtProd().doubleValue() > 0) {
                holder.quantidade.setText(prodOrdItem.getQtProd().toString());
                holder.quantidade.setVisibility(View.VISIBLE);
                holder.btMais.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        }


        @Override
        public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
            // only enabled and clickable items can expand or collapse
            return holder.itemView.isEnabled() && holder.itemView.isClickable();
        }

        /**
         * Looks up the four row views by id. For a child built from a bare View these lookups find
         * nothing and the fields stay null.
         */
        abstract class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
            TextView quantidade;
            TextView nomeprod;
            ImageButton btMais;
            ImageButton btMenos;

            MyBaseViewHolder(View v) {
                super(v);
                quantidade = v.findViewById(R.id.quantityTextView1);
                nomeprod = v.findViewById(R.id.nameTextView1);
                btMais = v.findViewById(R.id.plusImageButton1);
                btMenos = v.findViewById(R.id.statusImageButton1);


            }
        }

        class MyGroupViewHolder extends MyBaseViewHolder {
            MyGroupViewHolder(View v) {
                super(v);
            }
        }

        class MyChildViewHolder extends MyBaseViewHolder {
            MyChildViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Builds an order item row from one product pick: product, current quantity, the current date,
     * the combo price as both total and subtotal, zero surcharge, discount, paid and discount
     * percent, status 1, and the order and combo codes.
     */
    public void saveItensOrd(ProdOrdItem prodOrdItem) {

        OrderItens orderItens = new OrderItens();
        orderItens.setCodpro(prodOrdItem.getCodprod());
        orderItens.setQtdeitped(prodOrdItem.getQtProd());
        orderItens.setDatitped(new Date());
        orderItens.setVlrtotalitped(BigDecimal.valueOf(
                prodOrdItem.getPrecoProd().doubleValue()));
        orderItens.setVlrsubtitped(BigDecimal.valueOf(prodOrdItem.getPrecoProd().doubleValue()));

        orderItens.setVlracrescimoitped(BigDecimal.ZERO);
        orderItens.setVlrdescitped(BigDecimal.ZERO);
        orderItens.setVlrpagoitped(BigDecimal.ZERO);
        orderItens.setVlrpercdesitped(BigDecimal.ZERO);
        // coditped is set before the change-mode override, so in change mode the row carries the
        // product's own code while merge is keyed by coditemchange.
        orderItens.setCoditped(prodOrdItem.getCodItem());
        orderItens.setCodped(codOrder);
        orderItens.setStatusitped(1);
        orderItens.setCodcombo(prodOrdItem.getCodCombo());

        // In change mode each save counts toward contQtdChangePtsSize.
        if (isChange) {
            prodOrdItem.setCodItem(coditemchange);
            contQtdChangePtsSize++;

        }

        try {
            orderItensDao.merge(orderItens, prodOrdItem.getCodItem());
            // For example, with qtdPtsSize 3 in change mode, the third save opens the confirmation
            // screen. Outside change mode the counter stays 0, and the isChange check blocks
            // opening.
            if (contQtdChangePtsSize.equals(qtdPtsSize)) {
                if (isChange) {
                    openScreenOrderConfirmation();
                }
            }


        } catch (Exception e) {
            // A failed merge is only printed; the row's quantity and counters have already
            // changed.
            e.printStackTrace();
        }
    }

    private void openScreenOrderConfirmation() {
        Order order = orderDao.get(codOrder);


        // Keeps only one of table and command: a positive table code clears the command code,
        // otherwise a positive command code clears the table code.
        if (order.getCodmesa() > 0) {
            order.setCodcom(null);
        } else if (order.getCodcom() > 0) {
            order.setCodmesa(null);
        }

        Intent intent = new Intent(getContext(), OrderConfirmationActivity.class);
        Bundle bundle = new Bundle();
        // The order goes to OrderConfirmationActivity as a Serializable extra under the key
        // "order".
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Looks up the product by code and returns its name; onCreate calls it for each product row.
     */
    public String getNomePro(Long codpro) {
        return productDao.get(codpro).getNomepro();
    }



    /**
     * Returns the product's preco1pro field, not the combo price that onCreate stores on each row.
     */
    public BigDecimal getPrecoPro(Long codpro) {
        return productDao.get(codpro).getPreco1pro();

    }
}
