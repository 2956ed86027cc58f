package app.zalvorix.data.local.dao

/**
 * Access object of the widget's cool-down table (table_zalvorix_cooldown, rows of
 * ZalvoRixCoolDownData), handed out by ZalvoRixDB.zalvoRixDao(). No code reads or writes the
 * table through it yet, so it declares no queries.
 */
interface ZalvoRixDao
