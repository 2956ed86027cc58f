/*
 * Holds the request parameters echoed back under "params" in a combos response, each kept as a
 * String. Gson fills the fields by key, and the accessors return them unchanged.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {

    /**
     * count and start are Strings, so Gson stores a JSON number 20 as "20". Callers that page with
     * these values must parse them first, and Integer.parseInt throws on a null value.
     */
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("delivery_subzone_id")
    @Expose
    private String deliverySubzoneId;
    @SerializedName("meta_filter")
    @Expose
    private String metaFilter;
    @SerializedName("method")
    @Expose
    private String method;
    /**
     * Kept as received. This class defines no set of allowed sort or method values and does not
     * check them.
     */
    @SerializedName("sort")
    @Expose
    private String sort;
    @SerializedName("start")
    @Expose
    private String start;

    public String getCount() {
        return count;
    }

    public String getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getMetaFilter() {
        return metaFilter;
    }

    public String getMethod() {
        return method;
    }

    public String getSort() {
        return sort;
    }

    public String getStart() {
        return start;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDeliverySubzoneId(String deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public void setMetaFilter(String metaFilter) {
        this.metaFilter = metaFilter;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStart(String start) {
        this.start = start;
    }

}
