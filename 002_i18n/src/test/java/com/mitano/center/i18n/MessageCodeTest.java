/*
 * Checks message lookup through the shared instance, configured with the basenames missing and
 * test_messages and the zh_CN default locale. tearDown undoes this setup so that the singleton's
 * state does not carry into the next test.
 */
package com.mitano.center.i18n;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MessageCodeTest {

	private final OSGiResourceMessage message = OSGiResourceMessage.newInstance();

	@Before
	public void setUp(){
		// missing has no bundle, so lookups skip it and go on to test_messages.
		message.setBasenames(new String[] {"missing", "test_messages"});
		message.setLocale("zh_CN");
		LanguageThread.setLocale(Locale.SIMPLIFIED_CHINESE);
	}

	@After
	public void tearDown(){
		message.destroy();
		LanguageThread.setLocale(null);
	}

	@Test
	public void pageMessagesFollowTheLocaleAndParams(){
		assertEquals("\u4f60\u597d", MessageCode.getPageMessage("hello"));
		assertEquals("Hello", MessageCode.getPageMessage("hello", Locale.ENGLISH));
		assertEquals("\u6b22\u8fce Tom", MessageCode.getPageMessage("welcome", new Object[] {"Tom"}));
		// A blank or null id is expected to give an empty string, and an unknown id comes back
		// unchanged.
		assertEquals("", MessageCode.getPageMessage("  "));
		assertEquals("", MessageCode.getPageMessage(null, Locale.ENGLISH));
		assertEquals("unknown", MessageCode.getPageMessage("unknown"));
	}

	@Test
	public void basenamesAreSearchedInOrderUntilRemoved(){
		// test_messages is already listed and is not added again, so the order becomes missing,
		// test_messages, test_extra and hello is found in test_messages.
		message.setBasenames(new String[] {"test_extra", "test_messages"});
		assertEquals("Hello", message.getMessageByLocale("hello", Locale.ENGLISH));
		assertEquals("Bye", message.getMessageByLocale("bye", Locale.ENGLISH));
		message.removeBasenames(new String[] {"test_extra"});
		// With test_extra removed, no bundle has bye and the id itself is returned.
		assertEquals("bye", message.getMessageByLocale("bye", Locale.ENGLISH));
	}

}
