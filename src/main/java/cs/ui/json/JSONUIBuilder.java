/*
 * Builds a form from a JSON array of item descriptions, fills it from a JSONObject of values and
 * reads it back, keyed by each item's bindTo name. build adds an optional title TextView and an
 * editor per item, and stores the item's JSONObject as the editor's tag. setUIValues and obtain
 * then find editors by that tag. Only direct children of the group are scanned, and a JSON error
 * in one item is swallowed, so that item is skipped and the rest go on.
 */
package cs.ui.json;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cs.uilibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUIBuilder {

    private JSONUIBuilder(){}

    /**
     * Copies values into tagged children by bindTo; a key missing from values leaves that view
     * unchanged.
     */
    public static void setUIValues(ViewGroup group, JSONObject values){
        for(int idx = 0; idx < group.getChildCount(); idx++){
            try {
                View v = group.getChildAt(idx);
                // Only children tagged with a JSONObject, as build leaves its editors, are
                // considered; titles carry no tag.
                if(v.getTag() instanceof JSONObject){
                    JSONObject tag = (JSONObject) v.getTag();
                    if(tag.has("bindTo")){
                        String bindTo = tag.getString("bindTo");
                        if(values.has(bindTo)){
                            // A value that can't be read as the needed type throws JSONException,
                            // caught below, so only this view is skipped.
                            if(v instanceof TextView){
                                ((TextView)v).setText(values.getString(bindTo));
                            }else if(v instanceof CompoundButton){
                                ((CompoundButton)v).setChecked(values.getBoolean(bindTo));
                            }
                        }
                    }
                }
            }catch (JSONException xe){
            }
        }
    }

    /**
     * Rebuilds group from scratch; uiValues may be null, and where it has an item's bindTo key
     * that value overrides the item's default.
     */
    public static void build(JSONArray items, JSONObject uiValues, ViewGroup group){
        Context ctx = group.getContext();
        // Editors get an 8dp bottom margin (24px at density 3).
        ViewGroup.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object is shared by every editor, while titles use titleParams with no
        // margin so they sit close above their editor.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8,ctx.getResources().getDisplayMetrics());
        group.removeAllViews();
        for(int idx = 0; idx < items.length(); idx++){
            try {
                JSONObject m = items.getJSONObject(idx);
                if(m.has("title")){
                    TextView tv = new TextView(ctx);
                    tv.setText(m.getString("title"));
                    group.addView(tv,titleParams);
                }
                String bindTo = null;
                String value = null;
                View view = null;
                // Items without a type are text fields; an unknown type leaves view null, so only
                // its title is shown.
                String type = "string";
                if(m.has("bindTo")){
                    bindTo = m.getString("bindTo");
                }
                if(m.has("default")){
                    value = m.getString("default");
                }
                if(m.has("type")){
                    type = m.getString("type");
                }
                if("string".equals(type)){
                    view = new EditText(ctx);
                    ((EditText)view).setInputType(InputType.TYPE_CLASS_TEXT);
                    // input refines the keyboard of a string item; an unrecognised input value
                    // keeps plain text.
                    if(m.has("input")){
                        if("number".equals(m.getString("input"))){
                            ((EditText)view).setInputType(InputType.TYPE_CLASS_NUMBER);
                        }else if("decimal".equals(m.getString("input"))){
                            ((EditText)view).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }else if("email".equals(m.getString("input"))){
                            ((EditText)view).setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        }else if("password".equals(m.getString("input"))){
                            ((EditText)view).setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        }else if("pin".equals(m.getString("input"))){
                            ((EditText)view).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        }
                    }
                }else if("password".equals(type)){
                    view = new EditText(ctx);
                    ((EditText)view).setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else if("number".equals(type)){
                    // Number and decimal editors are right-aligned.
                    view = new EditText(ctx);
                    ((EditText)view).setInputType(InputType.TYPE_CLASS_NUMBER);
                    ((EditText)view).setGravity(Gravity.END);
                }else if("decimal".equals(type)){
                    view = new EditText(ctx);
                    ((EditText)view).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    ((EditText)view).setGravity(Gravity.END);
                }
                // With neither a default nor a uiValues entry, value stays null and the editor
                // starts empty.
                if(uiValues != null){
                    if(bindTo != null && uiValues.has(bindTo)){
                        value = uiValues.getString(bindTo);
                    }
                }
                if(view != null){
                    if(view instanceof TextView){
                        ((TextView)view).setText(value);
                    }
                    // The tag carries the whole description so that setUIValues and obtain can
                    // recover bindTo, type and length limits later.
                    view.setTag(m);
                    group.addView(view,params);
                }
            }catch (JSONException xe){
            }
        }
    }

    /**
     * Checks each tagged editor in order and writes its parsed value into uiValues under bindTo.
     * It stops at the first failure, focuses that view and returns false. Fields before the
     * failing one have already been written, so uiValues may be partly updated.
     */
    public static boolean obtain(ViewGroup group, JSONObject uiValues){
        boolean result = true;
        for(int idx = 0 ; idx < group.getChildCount(); idx++){
            try {
                View v = group.getChildAt(idx);
                if(v.getTag() instanceof JSONObject){
                    JSONObject m = (JSONObject) v.getTag();
                    Object value = null;
                    if(v instanceof TextView){
                        value = ((TextView)v).getText().toString();
                    }
                    // required is checked for every tagged view, even one without bindTo.
                    if(m.has("required") && m.getBoolean("required") && (value == null || value.toString().isEmpty())){
                        result = false;
                        Toast.makeText(v.getContext(), v.getContext().getString(R.string.field_not_set), Toast.LENGTH_LONG).show();
                        v.requestFocus();
                        break;
                    }
                    String type = "string";
                    String bindTo = null;
                    if(m.has("type")){
                        type = m.getString("type");
                    }
                    if(m.has("bindTo")){
                        bindTo = m.getString("bindTo");
                    }
                    if(bindTo != null){
                        if("string".equals(type) || "password".equals(type)){
                            // Example: minLength 4 with text "abc" (length 3) fails, and
                            // field_less is formatted with 4.
                            if(m.has("minLength") && value.toString().length() < m.getInt("minLength")){
                                result = false;
                                Toast.makeText(v.getContext(),v.getContext().getString(R.string.field_less,m.getInt("minLength")), Toast.LENGTH_LONG).show();
                                v.requestFocus();
                                break;
                            }
                            if(m.has("maxLength") && value.toString().length() > m.getInt("maxLength")){
                                result = false;
                                Toast.makeText(v.getContext(),v.getContext().getString(R.string.field_greater,m.getInt("maxLength")), Toast.LENGTH_LONG).show();
                                v.requestFocus();
                                break;
                            }
                            // Strings and passwords are stored even when empty, unlike number and
                            // decimal below.
                            uiValues.put(bindTo, value.toString());
                        }else if("number".equals(type) && !value.toString().isEmpty()){
                            try {
                                // Non-integer text fails without a message, unlike the length
                                // checks; empty text leaves an optional number unset.
                                uiValues.put(bindTo, Long.parseLong(value.toString()));
                            }catch (NumberFormatException nfx){
                                result = false;
                                v.requestFocus();
                                break;
                            }
                        }else if("decimal".equals(type) && !value.toString().isEmpty()){
                            try {
                                // A comma is accepted as the decimal separator, so "3,5" is stored
                                // as 3.5.
                                uiValues.put(bindTo, Double.parseDouble(value.toString().replace(",",".")));
                            }catch (NumberFormatException nfx){
                                result = false;
                                v.requestFocus();
                                break;
                            }
                        }
                    }
                }
            }catch (JSONException xe){
            }
        }
        return result;
    }
}
