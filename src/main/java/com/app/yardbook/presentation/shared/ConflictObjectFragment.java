/*
 * Shows one sync conflict record as rows of field values, server against mobile, and lets the user
 * pick one side per field before saving. The record comes in through the arguments bundle;
 * onCreateView reads it, finds the views and builds one row per field from the conflict JSON. Each
 * row's two check views are tagged with a ConflictRowData that points at the other, so selecting
 * one clears its partner, and chkViews holds them all for saveData. Saving collects the chosen
 * values plus a timestamp into ContentValues and asks the parent ResolveFragment to move on.
 */
package com.app.yardbook.presentation.shared;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.yardbook.R;
import com.app.yardbook.models.ConflictRowData;
import com.app.yardbook.models.SyncObjectData;
import com.app.yardbook.presentation.shared.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConflictObjectFragment extends BaseFragment {

    private SyncObjectData syncObjectData;

    private TextView txtObjectType;
    private TextView txtObjectId;
    private LinearLayout layoutConflictRecords;
    private LinearLayout btnSave;

    /**
     * Two entries per row, mobile then server, appended in row order; saveData scans it for
     * selected views.
     */
    private List<View> chkViews = new ArrayList<>();

    /**
     * Kept from onCreateView so showData can inflate the row layout.
     */
    private LayoutInflater inflater;

    /**
     * The record is stored under the key "object", which onCreateView reads back.
     */
    public static ConflictObjectFragment newInstance(SyncObjectData syncObjectData) {
        ConflictObjectFragment fragment = new ConflictObjectFragment();
        Bundle args = new Bundle();
        args.putSerializable("object", syncObjectData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_conflict_object, container, false);

        this.inflater = inflater;

        // Requires arguments set by newInstance; getArguments is null for a fragment built any
        // other way.
        syncObjectData = (SyncObjectData) getArguments().getSerializable("object");
        initView(v);
        showData();

        return v;
    }

    private void initView(View v) {
        txtObjectType = (TextView) v.findViewById(R.id.txtObjectType);
        txtObjectId = (TextView) v.findViewById(R.id.txtObjectId);
        layoutConflictRecords = (LinearLayout) v.findViewById(R.id.layoutConflictRecords);
        btnSave = (LinearLayout) v.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(mClickListener);
    }

    private void showData() {
        txtObjectType.setText(syncObjectData.getObjectType());
        // Concatenation hands setText a String, so the id is shown as text.
        txtObjectId.setText("" + syncObjectData.getObjectId());

        String conflictContent = syncObjectData.getConflictContent();
        // Clearing both the rows and chkViews lets showData run again without duplicate rows or
        // stale check views.
        layoutConflictRecords.removeAllViews();
        chkViews.clear();
        try{
            // Expected shape: each key is a field mapped to an array whose element 0 holds
            // "old_value" (server) and element 1 holds "new_value" (mobile); for example
            // {"name":[{"old_value":"A"},{"new_value":"B"}]} gives one row with server A and
            // mobile B. The "base" key is not a field and is skipped.
            JSONObject data = new JSONObject(conflictContent);
            Iterator<String> iterator = data.keys();
            while(iterator.hasNext()){
                String fieldKey = iterator.next();
                if(fieldKey.equals("base"))
                    continue;
                String fieldName = getFieldName(fieldKey);
                JSONArray values = data.getJSONArray(fieldKey);
                String serverValue = values.getJSONObject(0).getString("old_value");
                String mobileValue = values.getJSONObject(1).getString("new_value");

                View itemView = inflater.inflate(R.layout.list_item_conflict_record, layoutConflictRecords, false);
                TextView txtFieldName = (TextView) itemView.findViewById(R.id.txtFieldName);
                txtFieldName.setText(fieldName);

                TextView txtServerValue = (TextView) itemView.findViewById(R.id.txtServerValue);
                // Empty or null values show a placeholder string in a lighter gray so they stand
                // apart from real values.
                if(serverValue != null && !serverValue.equals("")){
                    txtServerValue.setTextColor(getResources().getColor(R.color.gray_color1));
                    txtServerValue.setText(serverValue);
                }else{
                    txtServerValue.setTextColor(getResources().getColor(R.color.gray_color3));
                    txtServerValue.setText(getString(R.string.empty));
                }
                TextView txtMobileValue = (TextView) itemView.findViewById(R.id.txtMobileValue);
                if(mobileValue != null && !mobileValue.equals("")){
                    txtMobileValue.setTextColor(getResources().getColor(R.color.gray_color1));
                    txtMobileValue.setText(mobileValue);
                }else{
                    txtMobileValue.setTextColor(getResources().getColor(R.color.gray_color3));
                    txtMobileValue.setText(getString(R.string.empty));
                }

                View chkMobileValue = itemView.findViewById(R.id.chkMobileValue);
                View chkServerValue = itemView.findViewById(R.id.chkServerValue);
                chkViews.add(chkMobileValue);
                chkViews.add(chkServerValue);

                // If both values match the local one, the server side is preselected; if neither
                // matches, the row starts with no side chosen.
                if(hasSameLocalValue(fieldKey, serverValue)){
                    chkServerValue.setSelected(true);
                }else if(hasSameLocalValue(fieldKey, mobileValue)){
                    chkMobileValue.setSelected(true);
                }

                // Each tag carries the field key, that side's value and the partner view, so a
                // click handler needs nothing beyond the clicked view.
                chkMobileValue.setTag(new ConflictRowData(fieldKey, mobileValue, chkServerValue));
                chkMobileValue.setOnClickListener(mClickListener);

                chkServerValue.setTag(new ConflictRowData(fieldKey, serverValue, chkMobileValue));
                chkServerValue.setOnClickListener(mClickListener);

                layoutConflictRecords.addView(itemView);
            }
        }catch(Exception ex){
            // a malformed entry stops adding further rows
        }

    }

    private boolean hasSameLocalValue(String field, String serverValue){
        if(syncObjectData.getObjectType().equals("customer")){

        }else if(syncObjectData.getObjectType().equals("property")){

        }
        return false;
    }

    private void setUpdatedValue(ContentValues dataValues){
       if(syncObjectData.getObjectType().equals("customer")){

        }else if(syncObjectData.getObjectType().equals("property")){

        }
    }

    private String getFieldName(String fieldKey){
        return "";
    }

    /**
     * Clicking the side already selected does nothing, so a chosen row cannot be returned to no
     * selection; clicking the other side moves the selection there.
     */
    private void doCheckValue(View clickedChkView, ConflictRowData conflictRowData){
        if(clickedChkView.isSelected()){
            return;
        }

        clickedChkView.setSelected(true);
        conflictRowData.getPairView().setSelected(false);
    }

    /**
     * Only selected sides are written, so a row the user never picked adds no key; for example,
     * mobile chosen on "name" and server on "phone" gives name=mobile value, phone=server value.
     * The parent must be a ResolveFragment, since it is cast without a check.
     */
    private void saveData(){
        ContentValues updatedValues = new ContentValues();
        for (int i = 0; i < chkViews.size(); i++) {
            View chkView = chkViews.get(i);
            if (chkView.isSelected()) {
                ConflictRowData conflictRowData = (ConflictRowData) chkView.getTag();
                updatedValues.put(conflictRowData.getFieldName(), conflictRowData.getFieldValue());
            }
        }

        // The pattern uses the device time zone, with Z giving a numeric offset; format accepts
        // the millisecond count as a Number.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        updatedValues.put("updated_at", simpleDateFormat.format(System.currentTimeMillis()));
        setUpdatedValue(updatedValues);

        ((ResolveFragment)getParentFragment()).goToNextPageAfterSaveData();
    }

    /**
     * One listener serves the save button and every check view, dispatching by view id.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnSave:
                    saveData();
                    break;
                case R.id.chkMobileValue:
                case R.id.chkServerValue:
                    doCheckValue(v, (ConflictRowData)v.getTag());
                    break;
            }
        }
    };
}
