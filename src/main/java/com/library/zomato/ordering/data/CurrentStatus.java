package com.library.zomato.ordering.data;

import java.io.Serializable;

/**
 * The order's current status in the first tracking page's answer ("current_status" of
 * {@code CrystalData}); nothing reads its fields.
 */
public class CurrentStatus implements Serializable {
}
