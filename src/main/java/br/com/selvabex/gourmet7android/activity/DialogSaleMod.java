/*
 * Edits the extras of one order item. The dialog shows the product's active modifiers, the
 * observations of its product group and the active ingredients of its composition as check boxes,
 * plus a free-text note. Ticking or unticking a box only records the change in the pending lists.
 * Nothing is written until Save, which inserts the queued rows, deletes the rows whose codes were
 * queued, then stores the note on the order item. Cancel closes with no writes. Every DAO shares
 * the database passed to the constructor, and each non-empty grid gets a height sized from its
 * first row.
 */
package br.com.selvabex.gourmet7android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AddItPedDao;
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
import br.com.selvabex.gourmet7android.util.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Each check box reads its starting state straight from the database, while the lists below hold
 * only the changes made since the dialog opened.
 */
public class DialogSaleMod extends AlertDialog {

    /**
     * These views are filled by ButterKnife.bind(this) in onCreate after setContentView, so they
     * are null before that call.
     */
    @BindView(R.id.gvModifiers)                 GridView gvModifiers;
    @BindView(R.id.gvObservation)               GridView gvObservation;
    @BindView(R.id.gvComposition)               GridView gvComposition;
    @BindView(R.id.btSaveMods)                  Button btSaveMods;
    @BindView(R.id.btCancelMods)                Button btCancelMods;
    @BindView(R.id.etObservation)               EditText etObservation;
    @BindView(R.id.imageViewPhoto)              ImageView imageViewPhoto;

    /**
     * Key of the order item that every pending row and the note attach to, and part of every
     * lookup query below.
     */
    private Long codItPed;
    private Long codPro;
    /**
     * Composition whose items are listed. onCreate replaces it by a lookup whenever codPro is set.
     */
    private Long codComp;
    /**
     * Starts empty, so alimentaGridObs lists no observations when there is no product.
     */
    private List<ObsGroup>        listObsGroup = new ArrayList<>();
    /**
     * Pending rows built by the check box listeners. They carry no code until the matching save
     * method assigns one from next().
     */
    private List<AddItPed>        listAddItPed = new ArrayList<>();
    private List<ObsItPed>        listObsItPed = new ArrayList<>();
    private List<DelItPed>        listDelItPed = new ArrayList<>();
    /**
     * Codes of rows already in the database whose boxes were changed to undo them, deleted by code
     * at save time.
     */
    private List<Long>            listDeleteAddItPed = new ArrayList<>();
    private List<Long>            listDeleteObsItPed = new ArrayList<>();
    private List<Long>            listDeleteDelItPed = new ArrayList<>();

    private ModifierGroupModDao   modifierGpModDao;
    private ItensCompositionDao   itensCompositionDao;
    private ObservationsDao       observationsDao;
    private AddItPedDao           addItPedDao;
    private ObsItPedDao           obsItPedDao;
    private DelItPedDao           delItPedDao;
    private FeedstockDao          feedstockDao;
    private ModifierDao           modifierDao;
    private ProductDao            productDao;
    private ObsGroupDao           obsGroupDao;
    private SQLiteDatabase        database;

    OrderItensDao                 orderItensDao;

    /**
     * Only stores its arguments. Views and DAOs are created in onCreate, so nothing here touches
     * the database.
     */
    @SuppressLint("RestrictedApi")
    DialogSaleMod(Context context, SQLiteDatabase database, Long codItPed, Long codPro, Long codComp) {
        super(context, R.style.AppTheme);
        this.database = database;
        this.codItPed = codItPed;
        this.codPro = codPro;
        this.codComp = codComp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modifiers);
        ButterKnife.bind(this);

        modifierGpModDao = new ModifierGroupModDao(new ModifierGroupModTD(), database);
        itensCompositionDao = new ItensCompositionDao(new ItensCompositionTD(), database);
        observationsDao = new ObservationsDao(new ObservationsTD(), database);
        addItPedDao = new AddItPedDao(new AddItPedTD(), database);
        obsItPedDao = new ObsItPedDao(new ObsItPedTD(), database);
        delItPedDao = new DelItPedDao(new DelItPedTD(), database);
        feedstockDao = new FeedstockDao(new FeedstockTD(), database);
        orderItensDao = new OrderItensDao(new OrderItensTD(), database);
        modifierDao = new ModifierDao(new ModifierTD(), database);
        productDao = new ProductDao(new ProductTD(), database);
        obsGroupDao = new ObsGroupDao(new ObsGroupTD(), database);

        // With a product, its composition code comes from the composicao table and overrides the
        // constructor value. Without one, the codComp passed in is used as is.
        if (codPro != null) {
        CompositionDao compositionDao = new CompositionDao(new CompositionTD(),  database);
            codComp = compositionDao.executaQueryLong("select codcomp from composicao where codpro = " + codPro);
        }

        // Each fill method needs the DAOs created above, and the composition grid also needs
        // codComp resolved first.
        alimentaGridModifier();
        alimentaGridObs();
        alimentaGriditComp();
        showPhoto();
        // Toggle the soft keyboard whenever the observation field gains or loses focus
        etObservation.setOnFocusChangeListener((view, b) -> {
            InputMethodManager imm = (InputMethodManager) getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        });
    }

    @OnClick(R.id.btCancelMods)
    public void clickCancel() {
        dismiss();
    }

    /**
     * Inserts run before deletes, which lets a saved entry be re-ticked. Unticking queues the old
     * row's code, re-ticking queues a new row, and save inserts the new row under a fresh code
     * before deleting only the old code. Each step logs and swallows its own errors, so the dialog
     * closes even if some writes fail.
     */
    @OnClick(R.id.btSaveMods)
    public void clickSave() {

        saveAddItPed();
        saveDelItPed();
        saveObsItPed();
        deleteAddItPed();
        deleteDelItPed();
        deleteObsItPed();
        createObsField();

        dismiss();
    }

    private void showPhoto() {
        // The photo value is a file name appended to BASE_URL_IMAGES. No product, or a null or
        // empty name, hides the view so it takes no space.
        String photo = codPro == null ? null : productDao.get(codPro).getFotopro();

        if(photo!= null && !photo.isEmpty()) {
            imageViewPhoto.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Constants.BASE_URL_IMAGES.concat(photo)).into(imageViewPhoto);
        } else {
            imageViewPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites the order item's note with the field text even when it is empty, so clearing the
     * field clears the stored note. It needs an order item with codItPed to exist, and a merge
     * failure is only logged.
     */
    private void createObsField() {

        OrderItens orderItens = orderItensDao.getByClause("coditped = " + codItPed, null);
        orderItens.setObsitped(etObservation.getText().toString());

        try {
            orderItensDao.merge(orderItens, orderItens.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pending row takes the next code just before merge, which is keyed by that code. A
     * failure on one row is logged and the loop goes on to the next.
     */
    private void saveAddItPed(){
        for (AddItPed addItPed : listAddItPed) {
            try {
                addItPed.setCodigo(addItPedDao.next());
                addItPedDao.merge(addItPed, addItPed.getCodigo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as saveAddItPed, for composition items the user removed.
     */
    private void saveDelItPed(){
        for (DelItPed delItPed : listDelItPed) {
            try {
                delItPed.setCodigo(delItPedDao.next());
                delItPedDao.merge(delItPed, delItPed.getCodigo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as saveAddItPed, for ticked observations.
     */
    private void saveObsItPed(){
        for (ObsItPed obsItPed : listObsItPed) {
            try {
                obsItPed.setCodigo(obsItPedDao.next());
                obsItPedDao.merge(obsItPed, obsItPed.getCodigo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes by the codes captured when boxes changed, not by order item and modifier, so a row
     * inserted earlier in the same save is left in place.
     */
    private void deleteAddItPed() {
        for (Long delete : listDeleteAddItPed) {
            try {
                addItPedDao.delete(delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void deleteDelItPed() {
        for (Long delete : listDeleteDelItPed) {
            try {
                delItPedDao.delete(delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void deleteObsItPed() {
        for (Long delete : listDeleteObsItPed) {
            try {
                obsItPedDao.delete(delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists only items whose feedstock has a true statusmat. Each item costs one feedstock lookup
     * here and another when its row is drawn.
     */
    private void alimentaGriditComp() {

        List<ItensComposition> itensCompositions = Stream.of(itensCompositionDao.getAllbyClause(
                "codcomp = " + codComp, null, null, null, null))
                .filter(itensComposition -> feedstockDao.get(itensComposition.getCodmat()).getStatusmat())
                .collect(Collectors.toList());
        gvComposition.setAdapter(new ItensCompositionAdapter(getContext(), itensCompositions));

        // setDynamicHeight builds row 0 to measure it, so it is skipped for an empty list. The
        // adapter is still set, but the grid keeps its layout height.
        if (!itensCompositions.isEmpty()) {
            setDynamicHeight(gvComposition);
        }
    }

    /**
     * Follows each link from the product to a modifier and keeps the modifier only when a row with
     * statusmod = 1 is found. A null result means no active modifier, and that link is dropped.
     */
    private void alimentaGridModifier(){

        List<Modifier> mods = new ArrayList<>();

        for (ModifierGroupMod mod :modifierGpModDao.getAllbyClause(
                "codpro = " + codPro, null, null, null, null)) {
            Modifier modifier = modifierDao.getByClause("codmod = " + mod.getCodmod() +
                    " and statusmod = 1 ", null);

            if (modifier != null) {
                mods.add(modifier);
            }
        }

        // With no active modifiers, no adapter is set at all, unlike the other two grids, and the
        // grid keeps its layout height.
        if (!mods.isEmpty()) {
            gvModifiers.setAdapter(new ModifierAdapter(getContext(), mods));
            setDynamicHeight(gvModifiers);
        }
    }

    /**
     * Without a product, listObsGroup keeps its empty start value and the grid gets an adapter
     * with no items.
     */
    private void alimentaGridObs(){

        List<Observations> observations = new ArrayList<>();

        if (codPro != null) {
            listObsGroup = obsGroupDao.getAllbyClause("codgrupo = " + productDao.get(codPro).getCodgrupo(),
                    null, null, null, null);
        }

        for (ObsGroup obsGroup : listObsGroup) {
            observations.add(observationsDao.get(obsGroup.getCodobs()));
        }

        gvObservation.setAdapter(new ObservationAdapter(getContext(), observations));
        // The order item must exist here too, because its note is read right away.
        OrderItens orderItens = orderItensDao.getByClause("coditped = " + codItPed, null);

        // The stored note is shown only if something other than spaces remains. "  " becomes ""
        // and is skipped, while " a " is shown unchanged with its spaces.
        if (orderItens.getObsitped() != null &&
                !orderItens.getObsitped().replaceAll(" ", "").isEmpty()) {
            etObservation.setText(orderItens.getObsitped());
        }

        if (!observations.isEmpty()) {
            setDynamicHeight(gvObservation);
        }
    }

    /**
     * Each isSaved check runs one query for the pair of order item and entry, and the adapters
     * call them for every row they draw.
     */
    private Boolean isSavedAddItPed(Long coditped, Long codmod) {
        return addItPedDao.getByClause("coditped = " + coditped + " and codmod = " + codmod, null) != null;
    }

    private Boolean isSavedObsItPed(Long coditped, Long codobs) {
        return obsItPedDao.getByClause("coditped = " + coditped + " and codobs = " + codobs, null) != null;
    }

    private Boolean isSavedDelItPed(Long coditped, Long coditcomp) {
        return delItPedDao.getByClause("coditped = " + coditped + " and coditcomp = " + coditcomp, null) != null;
    }

    /**
     * The getCod methods dereference the query result, so they are only called after the matching
     * isSaved check has returned true.
     */
    private Long getCodAddItPed(Long coditped, Long codmod) {
        return addItPedDao.getByClause("coditped = " + coditped + " and codmod = " + codmod, null).getCodigo();
    }

    private Long getCodObsItPed(Long coditped, Long codobs) {
        return obsItPedDao.getByClause("coditped = " + coditped + " and codobs = " + codobs, null).getCodigo();
    }

    private Long getCodDelItPed(Long coditped, Long coditcomp) {
        return delItPedDao.getByClause("coditped = " + coditped + " and coditcomp = " + coditcomp, null).getCodigo();
    }

    /**
     * Gives the grid an explicit height from the measured height of row 0. With a null adapter it
     * does nothing. It needs at least one item, because row 0 is built to measure it.
     */
    private void setDynamicHeight(GridView gridView) {

        ListAdapter gridViewAdapter = gridView.getAdapter();

        if (gridViewAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int items = gridViewAdapter.getCount();
        int rows;

        View listItem = gridViewAdapter.getView(0, null, gridView);
        // Passing 0 for both specs means UNSPECIFIED, so the row reports its natural size.
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();

        // Height of one item times the number of rows, assuming two items per row
        if (items > 2) {
            // Rows round up: 5 items give (5 + 1) / 2 = 3 rows, so a 60 px row gives 180 px. With
            // 1 or 2 items the height stays that of a single row.
            rows = (items + 1) / 2;
            totalHeight *= rows;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Inflates a fresh row on every getView call and ignores the recycled view. Item ids are just
     * positions.
     */
    public class ModifierAdapter extends BaseAdapter {

        private Context mContext;
        List<Modifier> listMod;

        public ModifierAdapter(Context c, List<Modifier> modifiers){
            mContext = c;
            listMod = modifiers;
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

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int listPosition, View view, ViewGroup viewGroup) {

            Modifier mod = (Modifier) getItem(listPosition);
            LayoutInflater inflater = (LayoutInflater)mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_modifier, null);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.cbModifier.setText(mod.getNomemod());
            // setChecked runs before the listener is attached, so showing the saved state queues
            // nothing.
            viewHolder.cbModifier.setChecked(isSavedAddItPed(codItPed, mod.getCodigo()));
            // Ticking queues a new AddItPed. Unticking drops a matching pending one and, if a row
            // is already saved for this modifier, queues that row's code for deletion.
            viewHolder.cbModifier.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
                if (aBoolean) {
                    AddItPed addItPed = new AddItPed();
                    addItPed.setCoditped(codItPed);
                    addItPed.setCodmod(mod.getCodigo());

                    listAddItPed.add(addItPed);
                } else  {
                    AddItPed addItPed = new AddItPed();
                    addItPed.setCoditped(codItPed);
                    addItPed.setCodmod(mod.getCodigo());

                    // remove(Object) drops the first element equal to this new object, so whether
                    // a pending entry is found depends on AddItPed.equals.
                    listAddItPed.remove(addItPed);

                    if(isSavedAddItPed(codItPed, mod.getCodigo())) {
                        listDeleteAddItPed.add(getCodAddItPed(codItPed, mod.getCodigo()));
                    }
                }
            });

            return view;
        }

        /**
         * Built anew for each row, so it is never kept as a view tag.
         */
        class ViewHolder{

            @BindView(R.id.cbModifier)
            CheckBox cbModifier;

            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same flow as ModifierAdapter, for observation links. Each queued ObsItPed also carries the
     * observation's text.
     */
    public class ObservationAdapter extends BaseAdapter {
        private Context mContext;
        List<Observations> listObs;

        public ObservationAdapter(Context c, List<Observations> observations){
            mContext = c;
            listObs = observations;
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

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int listPosition, View view, ViewGroup viewGroup) {

            Observations obs = (Observations) getItem(listPosition);
            LayoutInflater inflater = (LayoutInflater)mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_modifier, null);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.cbModifier.setText(obs.getDescobs());
            // Shows the box ticked when this observation is already saved for the order item,
            // again before any listener exists.
            viewHolder.cbModifier.setChecked(isSavedObsItPed(codItPed, obs.getCodigo()));
            viewHolder.cbModifier.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
                if (aBoolean) {
                    ObsItPed observation = new ObsItPed();
                    observation.setCoditped(codItPed);
                    observation.setCodobs(obs.getCodigo());
                    observation.setDescobs(obs.getDescobs());

                    listObsItPed.add(observation);
                } else  {
                    ObsItPed observation = new ObsItPed();
                    observation.setCoditped(codItPed);
                    observation.setCodobs(obs.getCodigo());
                    observation.setDescobs(obs.getDescobs());

                    listObsItPed.remove(observation);

                    if(isSavedObsItPed(codItPed, obs.getCodigo())) {
                        listDeleteObsItPed.add(getCodObsItPed(codItPed, obs.getCodigo()));
                    }
                }
            });

            return view;
        }

        class ViewHolder{

            @BindView(R.id.cbModifier)
            CheckBox cbModifier;

            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The logic is inverted here. A ticked box means the ingredient stays, and a saved DelItPed
     * row marks it as removed. Unticking queues a removal, and re-ticking drops a pending one or
     * queues the saved one's code for deletion.
     */
    public class ItensCompositionAdapter extends BaseAdapter {
        private Context mContext;
        List<ItensComposition> listItensComposition;

        public ItensCompositionAdapter(Context c, List<ItensComposition> itensCompositions){
            mContext = c;
            listItensComposition = itensCompositions;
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

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int listPosition, View view, ViewGroup viewGroup) {

            ItensComposition itcomp = (ItensComposition) getItem(listPosition);
            LayoutInflater inflater = (LayoutInflater)mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the item_modifier_ckd layout instead of item_modifier, but the holder below
            // still needs a cbModifier id in it.
            view = inflater.inflate(R.layout.item_modifier_ckd, null);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.cbModifier.setText(feedstockDao.get(itcomp.getCodmat()).getDescrimat());
            // Checked unless a removal row already exists for this item.
            viewHolder.cbModifier.setChecked(!isSavedDelItPed(codItPed, itcomp.getCodigo()));
            viewHolder.cbModifier.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
                if (!aBoolean) {
                    DelItPed delItPed = new DelItPed();
                    delItPed.setCoditped(codItPed);
                    delItPed.setCoditcomp(itcomp.getCodigo());

                    listDelItPed.add(delItPed);
                } else  {
                    DelItPed delItPed = new DelItPed();
                    delItPed.setCoditped(codItPed);
                    delItPed.setCoditcomp(itcomp.getCodigo());

                    listDelItPed.remove(delItPed);

                    if(isSavedDelItPed(codItPed, itcomp.getCodigo())) {
                        listDeleteDelItPed.add(getCodDelItPed(codItPed, itcomp.getCodigo()));
                    }
                }
            });

            return view;
        }

        class ViewHolder{

            @BindView(R.id.cbModifier)
            CheckBox cbModifier;

            /**
             * Binding requires a CheckBox with the cbModifier id in item_modifier_ckd. Otherwise
             * the lookup throws while the row is built.
             */
            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }
}
