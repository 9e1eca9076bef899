/*
 * Dialog for editing one pizza part of an order item, with three checkbox grids (modifiers to add,
 * observations, and composition ingredients that can be removed) and a free-text observation
 * field. Each checkbox starts in a state read from rows already stored for the order item.
 * Toggling a box writes nothing: it only adds pending rows to listAddItPed, listObsItPed or
 * listDelItPed, or queues codes of stored rows in the listDelete lists. Save inserts the pending
 * rows, deletes the queued codes and merges the observation text into the order item, then
 * dismisses. onCreate must build every DAO before the grids are filled, since both the fill
 * methods and the adapters query them.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AddItPedDao;
import br.com.selvabex.gourmet7android.dao.CompModDao;
import br.com.selvabex.gourmet7android.dao.CompositionDao;
import br.com.selvabex.gourmet7android.dao.DelItPedDao;
import br.com.selvabex.gourmet7android.dao.FeedstockDao;
import br.com.selvabex.gourmet7android.dao.ItensCompositionDao;
import br.com.selvabex.gourmet7android.dao.ModifierDao;
import br.com.selvabex.gourmet7android.dao.ModifierGroupModDao;
import br.com.selvabex.gourmet7android.dao.ObsGroupDao;
import br.com.selvabex.gourmet7android.dao.ObsItPedDao;
import br.com.selvabex.gourmet7android.dao.ObservationsDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.model.AddItPed;
import br.com.selvabex.gourmet7android.model.DelItPed;
import br.com.selvabex.gourmet7android.model.ItensComposition;
import br.com.selvabex.gourmet7android.model.Modifier;
import br.com.selvabex.gourmet7android.model.ModifierGroupMod;
import br.com.selvabex.gourmet7android.model.ObsGroup;
import br.com.selvabex.gourmet7android.model.ObsItPed;
import br.com.selvabex.gourmet7android.model.Observations;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.td.AddItPedTD;
import br.com.selvabex.gourmet7android.td.CompModTD;
import br.com.selvabex.gourmet7android.td.CompositionTD;
import br.com.selvabex.gourmet7android.td.DelItPedTD;
import br.com.selvabex.gourmet7android.td.FeedstockTD;
import br.com.selvabex.gourmet7android.td.ItensCompositionTD;
import br.com.selvabex.gourmet7android.td.ModifierGroupModTD;
import br.com.selvabex.gourmet7android.td.ModifierTD;
import br.com.selvabex.gourmet7android.td.ObsGroupTD;
import br.com.selvabex.gourmet7android.td.ObsItPedTD;
import br.com.selvabex.gourmet7android.td.ObservationsTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.ProductTD;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DialogSalePizzaMod extends AlertDialog {

    private CompModDao compModDao;
    private ModifierGroupModDao modifierGpModDao;
    private CompositionDao compositionDao;
    private ItensCompositionDao itensCompositionDao;
    private ProductDao productDao;
    private ObservationsDao observationsDao;
    private ObsGroupDao obsGroupDao;
    private ModifierDao modifierDao;
    private AddItPedDao addItPedDao;
    private ObsItPedDao obsItPedDao;
    private DelItPedDao delItPedDao;
    private FeedstockDao feedstockDao;

    /**
     * Single database handle passed in by the caller and shared by every DAO created in onCreate;
     * the dialog never opens or closes it.
     */
    private SQLiteDatabase database;

    private List<ObsGroup> listObsGroup = new ArrayList<>();

    /**
     * Rows to insert on Save, built from checkbox ticks; unticking removes a match with
     * List.remove, which finds an entry only if the model's equals treats equal field values as
     * equal.
     */
    private List<AddItPed> listAddItPed = new ArrayList<>();
    private List<ObsItPed> listObsItPed = new ArrayList<>();
    private List<DelItPed> listDelItPed = new ArrayList<>();

    /**
     * Codes of stored rows the user unticked; Save deletes each one, and ticking the box again
     * never takes a code off these lists.
     */
    private List<Long> listDeleteAddItPed = new ArrayList<>();
    private List<Long> listDeleteObsItPed = new ArrayList<>();
    private List<Long> listDeleteDelItPed = new ArrayList<>();

    /**
     * codComp may arrive from the caller but is replaced in onCreate whenever codPro is non-null;
     * codItPizza is copied onto every added modifier and removed ingredient row.
     */
    private Long codPro, codItPizza, codComp;

    private OrderItens orderItens;
    OrderItensDao orderItensDao;

    @BindView(R.id.gvModifiers)
    GridView gvModifiers;
    @BindView(R.id.gvObservation)
    GridView gvObservation;
    @BindView(R.id.etObservation)
    EditText etObservation;
    @BindView(R.id.gvComposition)
    GridView gvComposition;
    @BindView(R.id.btSaveMods)
    Button btSaveMods;
    @BindView(R.id.btCancelMods)
    Button btCancelMods;

    /**
     * Only stores its arguments; all database work waits until onCreate, when the dialog is shown.
     */
    DialogSalePizzaMod(Context context, SQLiteDatabase database, OrderItens orderItens, Long codPro, Long codComp, Long codItPizza) {
        super(context, R.style.AppTheme);
        this.database = database;
        this.codItPizza = codItPizza;
        this.orderItens = orderItens;
        this.codPro = codPro;
        this.codComp = codComp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modifiers);
        // Must follow setContentView so the annotated views and the two @OnClick buttons are found
        // in the inflated layout.
        ButterKnife.bind(this);

        productDao = new ProductDao(new ProductTD(), database);
        obsGroupDao = new ObsGroupDao(new ObsGroupTD(), database);
        modifierGpModDao = new ModifierGroupModDao(new ModifierGroupModTD(), database);
        modifierDao = new ModifierDao(new ModifierTD(), database);
        compositionDao = new CompositionDao(new CompositionTD(), database);
        itensCompositionDao = new ItensCompositionDao(new ItensCompositionTD(), database);

        observationsDao = new ObservationsDao(new ObservationsTD(), database);
        addItPedDao = new AddItPedDao(new AddItPedTD(), database);
        obsItPedDao = new ObsItPedDao(new ObsItPedTD(), database);
        delItPedDao = new DelItPedDao(new DelItPedTD(), database);

        feedstockDao = new FeedstockDao(new FeedstockTD(), database);
        compModDao = new CompModDao(new CompModTD(), database);

        orderItensDao = new OrderItensDao(new OrderItensTD(), database);

        // With a product code the composition is looked up from composicao and overrides the
        // passed codComp; without one the caller's codComp is used as is.
        if (codPro != null)
            codComp = compositionDao.executaQueryLong("select codcomp from composicao where codpro = " + codPro);

        // The grids are filled only after all DAOs exist, because both the fill methods and the
        // adapters' getView query them.
        alimentaGridModifier();
        alimentaGridObs();
        alimentaGriditComp();

        // isFocused is not checked, so toggleSoftInput flips the keyboard's visibility on both
        // focus gain and focus loss.
        etObservation.setOnFocusChangeListener((v, isFocused) -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });
    }

    @OnClick(R.id.btCancelMods)
    void clickCancel() {
        // Pending lists are only held in memory, so dismissing here leaves the stored rows
        // unchanged.
        dismiss();
    }

    @OnClick(R.id.btSaveMods)
    void clickSave() {
        // Inserts run before deletes, and a stored modifier that is unticked and then ticked again
        // is queued both as a new insert and as a delete of its old code.
        saveAddItPed();
        saveDelItPed();
        saveObsItPed();
        deleteAddItPed();
        deleteDelItPed();
        deleteObsItPed();
        createObsField();
        dismiss();
    }

    private void createObsField() {
        // The field's text always replaces the stored observation, so clearing the box clears it
        // in the order item too.
        orderItens.setObsitped(etObservation.getText().toString());
        try {
            // A failed merge is only printed; clickSave still dismisses the dialog.
            orderItensDao.merge(orderItens, orderItens.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveAddItPed() {
        // Each pending row gets its code from next() just before its merge, so no code is held
        // while boxes are toggled; an exception is printed and the loop moves on, leaving earlier
        // rows written.
        Stream.of(listAddItPed)
                .forEach(
                        p -> {
                            try {
                                p.setCodigo(addItPedDao.next());
                                addItPedDao.merge(p, p.getCodigo());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Same pattern as saveAddItPed, for ingredient-removal rows.
     */
    private void saveDelItPed() {
        Stream.of(listDelItPed)
                .forEach(
                        p -> {
                            try {
                                p.setCodigo(delItPedDao.next());
                                delItPedDao.merge(p, p.getCodigo());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Same code-then-merge pattern for observation rows; failures are printed per row.
     */
    private void saveObsItPed() {
        Stream.of(listObsItPed)
                .forEach(
                        p -> {
                            try {
                                p.setCodigo(obsItPedDao.next());
                                obsItPedDao.merge(p, p.getCodigo());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Deletes each queued code one by one; a failure on one code is printed and the rest are still
     * attempted.
     */
    private void deleteAddItPed() {
        Stream.of(listDeleteAddItPed)
                .forEach(
                        p -> {
                            try {
                                addItPedDao.delete(p);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    private void deleteDelItPed() {
        Stream.of(listDeleteDelItPed)
                .forEach(
                        p -> {
                            try {
                                delItPedDao.delete(p);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    private void deleteObsItPed() {
        Stream.of(listDeleteObsItPed)
                .forEach(
                        p -> {
                            try {
                                obsItPedDao.delete(p);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Lists the items of composition codComp, keeping only those whose feedstock has getStatusmat
     * true, so inactive ingredients get no checkbox.
     */
    private void alimentaGriditComp() {
        List<ItensComposition> list = Stream.of(itensCompositionDao.getAllbyClause("codcomp = " + codComp, null, null, null, null))
                .filter(c -> feedstockDao.get(c.getCodmat()).getStatusmat())
                .collect(Collectors.toList());

        gvComposition.setAdapter(new ItensCompositionAdapter(getContext(), list));

        // setDynamicHeight builds the adapter's first row, so it is skipped when there are no
        // items.
        if (!list.isEmpty())
            setDynamicHeight(gvComposition);
    }

    /**
     * Collects modifiers from two sources into one list: active modifiers linked to the product
     * through its modifier groups, then active modifiers linked to the composition through
     * comp_mod; a modifier linked both ways is listed twice.
     */
    private void alimentaGridModifier() {
        final List<Modifier> list = new ArrayList<>();
        String query;

        List<ModifierGroupMod> modifierGpModList = modifierGpModDao.getAllbyClause("codpro = " + codPro, null, null, null, null);
        Stream.of(modifierGpModList)
                .forEach(
                        modifier -> {
                            // A null result means the modifier is missing or not active (statusmod
                            // = 1), and it is left out.
                            Modifier mod = modifierDao.getByClause("codmod = " + modifier.getCodmod() + " and statusmod = 1 ", null);
                            if (mod != null)
                                list.add(mod);
                        }
                );

        query = "SELECT modificadores.*  FROM comp_mod, modificadores  WHERE comp_mod.codmod = modificadores.codmod  AND comp_mod.codcomp = " + codComp + " AND modificadores.statusmod = 1";
        Cursor cursor = compModDao.getCursor(query);
        // moveToNext positions on the first row before the do-while reads it, and an empty result
        // skips the loop.
        if (cursor.moveToNext())
            do {
                Modifier mod = new Modifier();
                // Columns are read by position from modificadores.*, so indexes 1, 3, 4 and 5 must
                // match that table's column order.
                mod.setCodmod(cursor.getLong(1));
                mod.setNomemod(cursor.getString(3));
                // valueOf keeps the double's decimal form, so 0.10 stays 0.1.
                mod.setPrecomod(BigDecimal.valueOf(cursor.getDouble(4)));
                mod.setStatusmod(cursor.getInt(5));

                list.add(mod);
            } while (cursor.moveToNext());

        cursor.close();

        gvModifiers.setAdapter(new ModifierAdapter(getContext(), list));

        if (!list.isEmpty())
            setDynamicHeight(gvModifiers);
    }

    /**
     * Without codPro, listObsGroup keeps its empty initial list and the grid shows no
     * observations.
     */
    private void alimentaGridObs() {
        if (codPro != null)
            listObsGroup = obsGroupDao.getAllbyClause("codgrupo = " + productDao.get(codPro).getCodgrupo(), null, null, null, null);

        // Each group row becomes the observation it points to, one per entry in listObsGroup.
        final List<Observations> observations = Stream.of(listObsGroup)
                .map(obsGroup -> observationsDao.get(obsGroup.getCodobs()))
                .collect(Collectors.toList());

        gvObservation.setAdapter(new ObservationAdapter(getContext(), observations));

        // Only text with something besides spaces is shown: "   " leaves the field empty, and Save
        // then stores that empty text.
        if (orderItens.getObsitped() != null && !orderItens.getObsitped().replaceAll(" ", "").isEmpty())
            etObservation.setText(orderItens.getObsitped());

        if (!observations.isEmpty())
            setDynamicHeight(gvObservation);
    }

    /**
     * Shows one checkbox per observation; a tick queues an ObsItPed for the current order item,
     * and an untick drops it or queues the stored row's code for delete.
     */
    public class ObservationAdapter extends BaseAdapter {
        private Context mContext;
        List<Observations> listObs;

        ObservationAdapter(final Context context, final List<Observations> listObs) {
            this.mContext = context;
            this.listObs = listObs;
        }

        @Override
        public int getCount() {
            return listObs.size();
        }

        @Override
        public Object getItem(int i) {
            return listObs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Observations observations = (Observations) getItem(position);

            // convertView is not reused, so each call inflates a fresh row and reads its checked
            // state from the database again, not from the pending lists.
            View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_modifier, null);

            ViewHolder holder = new ViewHolder(v);

            holder.cbModifier.setText(observations.getDescobs());
            // The checked state is set before the listener is attached, so showing an already
            // stored observation does not queue a duplicate insert.
            holder.cbModifier.setChecked(isSavedObsItPed(orderItens.getCoditped(), observations.getCodigo()));
            holder.cbModifier.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    ObsItPed obsItPed = new ObsItPed();
                    obsItPed.setCoditped(orderItens.getCoditped());
                    obsItPed.setCodobs(observations.getCodigo());
                    obsItPed.setDescobs(observations.getDescobs());
                    listObsItPed.add(obsItPed);
                } else {
                    ObsItPed obsItPed = new ObsItPed();
                    obsItPed.setCoditped(orderItens.getCoditped());
                    obsItPed.setCodobs(observations.getCodigo());
                    obsItPed.setDescobs(observations.getDescobs());
                    // Removes a pending insert only if ObsItPed.equals matches on these field
                    // values; for a row loaded as checked there is nothing pending to remove.
                    listObsItPed.remove(obsItPed);
                    // An untick of a stored row queues that row's code; the lookup is repeated
                    // here rather than remembered from when the view was drawn.
                    if (isSavedObsItPed(orderItens.getCoditped(), observations.getCodigo()))
                        listDeleteObsItPed.add(getCodObsItPed(orderItens.getCoditped(), observations.getCodigo()));
                }
            });
            return v;
        }

        class ViewHolder {
            @BindView(R.id.cbModifier)
            CheckBox cbModifier;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Same checkbox scheme as ObservationAdapter for modifiers, but each AddItPed also carries
     * codItPizza, so the same modifier can be stored separately per pizza part.
     */
    public class ModifierAdapter extends BaseAdapter {
        private Context mContext;
        List<Modifier> listMod;

        ModifierAdapter(final Context context, final List<Modifier> listMod) {
            this.mContext = context;
            this.listMod = listMod;
        }

        @Override
        public int getCount() {
            return listMod.size();
        }

        @Override
        public Object getItem(int i) {
            return listMod.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Modifier modifier = (Modifier) getItem(position);

            View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_modifier, null);

            ViewHolder holder = new ViewHolder(v);

            holder.cbModifier.setText(modifier.getNomemod());
            // isSavedAddItPed also filters on codItPizza, so a modifier saved for another pizza
            // part shows unticked here.
            holder.cbModifier.setChecked(isSavedAddItPed(orderItens.getCoditped(), modifier.getCodigo()));
            holder.cbModifier.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    AddItPed addItPed = new AddItPed();
                    addItPed.setCoditped(orderItens.getCoditped());
                    addItPed.setCoditpizza(codItPizza);
                    addItPed.setCodmod(modifier.getCodigo());
                    listAddItPed.add(addItPed);
                }
                else {
                    AddItPed addItPed = new AddItPed();
                    addItPed.setCoditped(orderItens.getCoditped());
                    addItPed.setCoditpizza(codItPizza);
                    addItPed.setCodmod(modifier.getCodigo());
                    listAddItPed.remove(addItPed);
                    if (isSavedAddItPed(orderItens.getCoditped(), modifier.getCodigo()))
                        listDeleteAddItPed.add(getCodAddItPed(orderItens.getCoditped(), modifier.getCodigo()));
                }

            });

            return v;
        }

        class ViewHolder {
            @BindView(R.id.cbModifier)
            CheckBox cbModifier;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Inverted scheme: a ticked box means the ingredient stays, and unticking queues a DelItPed
     * row that records its removal from this pizza part.
     */
    public class ItensCompositionAdapter extends BaseAdapter {
        private Context mContext;
        List<ItensComposition> listItensComposition;

        public ItensCompositionAdapter(final Context context, final List<ItensComposition> listItensComposition) {
            this.mContext = context;
            this.listItensComposition = listItensComposition;
        }

        @Override
        public int getCount() {
            return listItensComposition.size();
        }

        @Override
        public Object getItem(int i) {
            return listItensComposition.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ItensComposition itensComposition = (ItensComposition) getItem(position);

            View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_modifier_ckd, null);

            ItensCompositionAdapter.ViewHolder holder = new ItensCompositionAdapter.ViewHolder(v);

            // The label comes from the feedstock row, looked up again each time the row is drawn.
            holder.cbModifier.setText(feedstockDao.get(itensComposition.getCodmat()).getDescrimat());
            // Ticked unless a removal row exists; this lookup matches order item and composition
            // item only, not codItPizza.
            holder.cbModifier.setChecked(!isSavedDelItPed(orderItens.getCoditped(), itensComposition.getCodigo()));
            holder.cbModifier.setOnCheckedChangeListener((compoundButton, checked) -> {
                // Example: unticking an ingredient with no stored removal adds one pending
                // DelItPed; ticking it again removes that pending row and queues nothing to
                // delete.
                if (!checked) {
                    DelItPed delItPed = new DelItPed();
                    delItPed.setCoditped(orderItens.getCoditped());
                    delItPed.setCoditpizza(codItPizza);
                    delItPed.setCoditcomp(itensComposition.getCodigo());
                    listDelItPed.add(delItPed);
                }
                else {
                    DelItPed delItPed = new DelItPed();
                    delItPed.setCoditped(orderItens.getCoditped());
                    delItPed.setCoditpizza(codItPizza);
                    delItPed.setCoditcomp(itensComposition.getCodigo());
                    listDelItPed.remove(delItPed);
                    if (isSavedDelItPed(orderItens.getCoditped(), itensComposition.getCodigo()))
                        listDeleteDelItPed.add(getCodDelItPed(orderItens.getCoditped(), itensComposition.getCodigo()));
                }
            });

            return v;
        }

        class ViewHolder {
            @BindView(R.id.cbModifier)
            CheckBox cbModifier;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds the where clause by string concatenation and reports a match when getByClause returns
     * a row; a null code becomes the text null in the clause.
     */
    private Boolean isSavedAddItPed(Long codItemPed, Long codMod) {
        return addItPedDao.getByClause("coditped = " + codItemPed + " and codmod = " + codMod + " and coditpizza = " + codItPizza, null) != null;
    }

    /**
     * Unlike the modifier check, matches only order item and observation code.
     */
    private Boolean isSavedObsItPed(Long codItemPed, Long codObs) {
        return obsItPedDao.getByClause("coditped = " + codItemPed + " and codobs = " + codObs, null) != null;
    }

    private Boolean isSavedDelItPed(Long codItemPed, Long codComp) {
        return delItPedDao.getByClause("coditped = " + codItemPed + " and coditcomp = " + codComp, null) != null;
    }

    /**
     * Called only after isSavedAddItPed returned true, with the same clause, so getByClause finds
     * this pizza part's row here.
     */
    private Long getCodAddItPed(Long codItemPed, Long codMod) {
        return addItPedDao.getByClause("coditped = " + codItemPed + " and codmod = " + codMod + " and coditpizza = " + codItPizza, null).getCodigo();
    }

    /**
     * Called only after isSavedObsItPed matched the same clause; with no match, the null from
     * getByClause would make getCodigo throw.
     */
    private Long getCodObsItPed(Long codItemPed, Long codObs) {
        return obsItPedDao.getByClause("coditped = " + codItemPed + " and codobs = " + codObs, null).getCodigo();
    }

    /**
     * Same precondition, via isSavedDelItPed.
     */
    private Long getCodDelItPed(Long codItemPed, Long codComp) {
        return delItPedDao.getByClause("coditped = " + codItemPed + " and coditcomp = " + codComp, null).getCodigo();
    }

    /**
     * Sizes the grid to show every row without scrolling, assuming two columns and that all rows
     * share the first row's height.
     */
    private void setDynamicHeight(GridView gridView) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int items = gridViewAdapter.getCount();
        int rows;

        // Builds the first row through the adapter just to measure it, which needs at least one
        // item and runs that row's database lookups.
        View listItem = gridViewAdapter.getView(0, null, gridView);
        // A spec of 0 is UNSPECIFIED with size 0, so the row reports its natural height.
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();

        // Two items per row: height is one item's height times the number of rows
        if (items > 2) {
            // For example, 5 items give (5 + 1) / 2 = 3 rows, 4 items 2, and 2 or fewer items
            // keep a single row height.
            rows = (items + 1) / 2;

            totalHeight *= rows;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The height is set to the computed total exactly, with no vertical spacing or padding
        // added.
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

}
