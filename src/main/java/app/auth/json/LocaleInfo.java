package app.auth.json;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleInfo {

	/**
	 * Locale information to detect which language and country the user's device
	 * is operating in. A few language and country combinations are mapped to
	 * their own language codes.
	 * 
	 * @return a map containing information about the device running the
	 *         application: lang, android_language and android_country.
	 */
	public static Map<String, String> getLocaleParams() {

		// Ends up with exactly three entries: lang, android_language and android_country.
		Map<String, String> info = new HashMap<String, String>(4);

		String lang = Locale.getDefault().getLanguage();
		String android_lang = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();

		// Only three cases change lang: pt-BR becomes "por", "in" becomes "id", and es-CL becomes
		// "es_cl". Every other branch, pt-PT included, leaves lang as it was.
		if (lang.equalsIgnoreCase("pt") && country.equalsIgnoreCase("PT"))
			lang = "pt";
		else if (lang.equalsIgnoreCase("pt") && country.equalsIgnoreCase("BR"))
			lang = "por";
		else if (lang.equalsIgnoreCase("in"))
			lang = "id";
		else if(lang.equalsIgnoreCase("es") && country.equalsIgnoreCase("CL"))
			lang = "es_cl";
		else if(lang.equalsIgnoreCase("cs"))
			lang = "cs";
		else if(lang.equalsIgnoreCase("sk"))
			lang = "sk";
		else if (lang.equalsIgnoreCase("pl"))
			lang = "pl";
		else if (lang.equalsIgnoreCase("it"))
			lang = "it";
			
		info.put("lang", lang);
		// This keeps the device language as reported, so it stays "in" while lang is "id".
		info.put("android_language", android_lang);
		info.put("android_country", country);

		return info;
	}
}
