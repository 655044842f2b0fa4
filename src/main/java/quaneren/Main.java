/*
 * Reads commands from standard input one line at a time and turns each into a message to a wallet
 * actor or to the single SuperVisor actor, both created in one ActorSystem. Joined wallets are
 * kept by name in a map that execute fills on join and looks up through wallet for every other
 * command. main loops until end of input or a quit line, then terminates the system. execute does
 * not print; it returns the text to show, or null once the message has been sent.
 */
package quaneren;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Props;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import quaneren.actions.persist.ActionInvokeLeave;
import quaneren.actions.persist.ActionInvokeRevive;
import quaneren.actions.persist.ActionInvokeUpdate;
import quaneren.actions.transaction.ActionGetAmount;
import quaneren.actions.transaction.ActionInvokeDistributedCommitedTransfer;
import quaneren.actions.transaction.ActionInvokeSendMoney;
import quaneren.supervisor.SuperVisor;

/**
 * Starts a SuperVisor and takes typed commands, one a line
 */
public class Main {
	/**
	 * Printed once at start and appended to the answer for an unknown command or a line with too
	 * few words.
	 */
	public static final String COMMANDS = "commands: join NAME | send FROM TO AMOUNT | transfer FROM TO AMOUNT | amount NAME | update NAME | leave NAME | revive NAME | quit";
	public final ActorSystem system;
	public final ActorRef superVisor;
	/**
	 * the joined wallets by name
	 */
	public final HashMap<String, ActorRef> wallets = new HashMap<String, ActorRef>();

	/**
	 * @param system
	 *            ActorSystem to start the SuperVisor in
	 */
	public Main(ActorSystem system) {
		this.system = system;
		// The actor name "SuperVisor" must be unique in the ActorSystem, so Akka refuses a second
		// Main in the same system; each joined wallet gets this actor as the node it joins
		// through.
		this.superVisor = system.actorOf(Props.create(SuperVisor.class),
				"SuperVisor");
	}

	/**
	 * @param args
	 *            String[] not used
	 */
	public static void main(String[] args) throws IOException {
		Main main = new Main(ActorSystem.create("quaneren"));
		System.out.println(COMMANDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// readLine gives null at end of input; trimming lets " quit " end the loop too.
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			String answer = main.execute(line);
			if (answer != null) {
				System.out.println(answer);
			}
		}
		main.system.terminate();
	}

	/**
	 * carry out one typed command
	 * 
	 * @param line
	 *            String
	 * @return the line to print when the command can not be carried out, or
	 *         null
	 */
	public String execute(String line) {
		// Splitting on runs of whitespace; an empty line gives the single word "", which falls to
		// the default branch.
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "join":
				// Akka refuses two actors of the same name, so a repeated join is answered here
				// before actorOf is called.
				if (this.wallets.containsKey(words[1])) {
					return words[1] + " has already joined";
				}
				// The wallet name is also its actor path name, which ActionJoinAnswer uses as the
				// key for known neighbours.
				this.wallets.put(words[1], this.system.actorOf(
						Props.create(Wallet.class, words[1], this.superVisor),
						words[1]));
				return null;
			case "send":
				this.wallet(words[1]).tell(
						new ActionInvokeSendMoney(words[2],
								Integer.parseInt(words[3])), ActorRef.noSender());
				return null;
			case "transfer":
				this.superVisor.tell(new ActionInvokeDistributedCommitedTransfer(
						this.wallet(words[1]), this.wallet(words[2]),
						Integer.parseInt(words[3])), ActorRef.noSender());
				return null;
			case "amount":
				// The SuperVisor is given as sender, so the wallet's answer goes to it and is
				// logged there rather than printed here.
				this.wallet(words[1]).tell(new ActionGetAmount(), this.superVisor);
				return null;
			case "update":
				this.wallet(words[1]).tell(new ActionInvokeUpdate(), ActorRef.noSender());
				return null;
			case "leave":
				this.wallet(words[1]).tell(new ActionInvokeLeave(), ActorRef.noSender());
				return null;
			case "revive":
				this.wallet(words[1]).tell(new ActionInvokeRevive(), ActorRef.noSender());
				return null;
			default:
				return "unknown command: " + line.trim() + "; " + COMMANDS;
			}
		} catch (NumberFormatException e) {
			// NumberFormatException extends IllegalArgumentException, so it must be caught first;
			// only parseInt of words[3] throws it, e.g. "send A B x".
			return "not a number: " + words[3];
		} catch (IllegalArgumentException e) {
			// Reached from wallet for a name that never joined, e.g. "amount Z".
			return e.getMessage();
		} catch (ArrayIndexOutOfBoundsException e) {
			// E.g. "send A" with A joined fails on words[2]; with A unknown, wallet throws first
			// and the unknown-wallet answer is given instead.
			return "too few words: " + line.trim() + "; " + COMMANDS;
		}
	}

	/**
	 * @param name
	 *            String
	 * @return the joined wallet of that name
	 */
	private ActorRef wallet(String name) {
		if (!this.wallets.containsKey(name)) {
			throw new IllegalArgumentException("unknown wallet: " + name);
		}
		return this.wallets.get(name);
	}
}
