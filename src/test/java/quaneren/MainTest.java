/*
 * Drives Main.execute as a user would type, with System.out redirected into a buffer so lines
 * printed there can be matched, and asks wallets for amounts through a TestKit probe. Each test
 * gets a fresh ActorSystem and Main; join waits until every pair of wallets has logged the other's
 * amount, so later commands start from a filled ledger. Helpers retry with awaitAssert because
 * each command only sends a message and its effect arrives later.
 */
package quaneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.testkit.javadsl.TestKit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import quaneren.actions.join.ActionJoin;
import quaneren.actions.join.ActionJoinAnswer;
import quaneren.actions.transaction.ActionGetAmount;
import quaneren.actions.transaction.ActionGetAmountAnswer;

/**
 * The jobs, typed into Main as a user would, read through a probe and the logs
 */
public class MainTest {
	/**
	 * The real console, restored in tearDown after each test.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ActorSystem system;
	private Main main;
	private TestKit probe;

	@Before
	public void setUp() {
		// Autoflush puts each printed line into the buffer at once, so awaitLog sees it.
		System.setOut(new PrintStream(this.out, true));
		this.system = ActorSystem.create();
		this.main = new Main(this.system);
		this.probe = new TestKit(this.system);
	}

	@After
	public void tearDown() {
		TestKit.shutdownActorSystem(this.system);
		System.setOut(this.console);
	}

	/**
	 * type the lines, none of which may be refused by Main
	 */
	private void type(String... lines) {
		for (String line : lines) {
			// execute returns null only when the command was accepted and its message sent.
			assertNull(this.main.execute(line));
		}
	}

	/**
	 * join the wallets and wait until each holds the others in its ledger
	 */
	private void join(String... names) {
		for (String name : names) {
			this.type("join " + name);
		}
		for (String name : names) {
			for (String other : names) {
				if (!name.equals(other)) {
					// Parentheses are escaped because the line is a regular expression; the
					// address between them varies.
					this.awaitLog(name + ": " + other + " \\(.*\\) has 100 Fucoins");
				}
			}
		}
	}

	/**
	 * wait until a logged line matches the regular expression
	 */
	private void awaitLog(String regex) {
		// MULTILINE lets ^ and $ match at each line of the whole output, so one full line must
		// match.
		Pattern pattern = Pattern.compile("^" + regex + "$", Pattern.MULTILINE);
		this.probe.awaitAssert(() -> {
			assertTrue(regex, pattern.matcher(this.out.toString()).find());
			return null;
		});
	}

	/**
	 * @return the amount the wallet answers to the probe
	 */
	private int amountOf(String name) {
		// The probe is the sender, so the answer comes to the probe instead of the SuperVisor.
		this.probe.send(this.main.wallets.get(name), new ActionGetAmount());
		return this.probe.expectMsgClass(ActionGetAmountAnswer.class).amount;
	}

	/**
	 * wait until the two wallets answer the two amounts
	 */
	private void awaitAmounts(int a, int b, String nameA, String nameB) {
		this.probe.awaitAssert(() -> {
			assertEquals(a, this.amountOf(nameA));
			assertEquals(b, this.amountOf(nameB));
			return null;
		});
	}

	@Test
	public void sendMovesMoneyAndRefusesWhatItCannotPay() {
		this.join("A", "B");
		this.type("send A B 30");
		this.awaitAmounts(70, 130, "A", "B");
		// Main accepts all three lines, since it checks only the sending wallet's name; the wallet
		// must refuse them, leaving 70 and 130.
		this.type("send A B 500", "send A X 5", "send A B -1");
		assertEquals(70, this.amountOf("A"));
		assertEquals(130, this.amountOf("B"));
	}

	@Test
	public void amountIsLoggedByTheSuperVisor() {
		this.join("A", "B");
		this.type("send A B 30", "amount A");
		this.awaitLog("SuperVisor: A \\(.*\\) has 70 Fucoins");
	}

	@Test
	public void badLinesAreAnsweredAndChangeNothing() {
		this.type("join A");
		// Each line fails a different way: repeated join, unknown command, non-number, too few
		// words and unknown wallet names.
		for (String line : new String[] { "join A", "hello", "send A B x",
				"send A", "amount Z", "transfer A Z 5", "update Z" }) {
			assertNotNull(line, this.main.execute(line));
		}
		assertEquals(1, this.main.wallets.size());
		assertEquals(100, this.amountOf("A"));
	}

	@Test
	public void eachNodeKnowsTheJoinedWallets() {
		this.join("A", "B", "C");
		for (String name : new String[] { "A", "B", "C", "SuperVisor" }) {
			ActorRef node = name.equals("SuperVisor") ? this.main.superVisor
					: this.main.wallets.get(name);
			this.probe.send(node, new ActionJoin());
			// The node answers ActionJoin with ActionGetAmount first, then with ActionJoinAnswer.
			this.probe.expectMsgClass(ActionGetAmount.class);
			HashSet<String> known = new HashSet<String>(this.probe
					.expectMsgClass(ActionJoinAnswer.class).someNeighbors
					.keySet());
			// The probe becomes known to the node through its own ActionJoin, so its name is
			// removed before comparing.
			known.remove(this.probe.getRef().path().name());
			HashSet<String> others = new HashSet<String>(Arrays.asList("A",
					"B", "C"));
			others.remove(name);
			assertEquals(others, known);
		}
	}

	@Test
	public void transferIsCommitted() {
		this.join("A", "B", "C");
		this.type("transfer A C 40");
		this.awaitAmounts(60, 140, "A", "C");
		this.awaitLog("B: have now 100 Fucoins");
	}

	@Test
	public void transferBeyondTheLedgerOrNegativeIsRefused() {
		this.join("A", "B", "C");
		this.type("transfer A C 1000", "transfer A C -3");
		this.awaitLog("SuperVisor: reject transaction with negative amount -3");
		this.probe.awaitAssert(() -> {
			// Split gives one more piece than there are matches, so length minus one counts the
			// logged refusals.
			assertEquals(3, this.out.toString().split("granted\\?false").length - 1);
			return null;
		});
		assertEquals(100, this.amountOf("A"));
		assertEquals(100, this.amountOf("C"));
	}

	@Test
	public void leftWalletStopsTransfersUntilRevived() {
		this.join("A", "B", "C");
		this.type("leave C");
		this.awaitLog("A: C is invalidated");
		this.awaitLog("B: C is invalidated");
		this.type("send A C 5", "transfer A B 10");
		// With C gone, the transfer is aborted; the log line ends with the request id.
		this.awaitLog("\\w+: abort transaction with id\\d+");
		this.awaitAmounts(100, 100, "A", "B");
		this.type("revive C", "transfer A B 10");
		// After revive the same transfer goes through: 100 becomes 90 and 110.
		this.awaitAmounts(90, 110, "A", "B");
	}

	@Test
	public void updateStoresTheBackupAtTheNeighbours() {
		this.join("A", "B", "C");
		this.type("update A");
		this.awaitLog("B: stored backup of A");
		this.awaitLog("C: stored backup of A");
	}
}
