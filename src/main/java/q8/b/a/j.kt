package q8.b.a

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Obfuscated alias of androidx.appcompat.app.AppCompatActivity: a thin subtype mapping the short
 * member names the code calls onto the real ones.
 */
open class j : AppCompatActivity() {
    /** setSupportActionBar(Toolbar?) */
    fun fa(toolbar: Toolbar?) = setSupportActionBar(toolbar)

    /** getSupportActionBar(), wrapped */
    fun Y9(): a? = supportActionBar?.let { a(it) }
}
