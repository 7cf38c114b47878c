/*
 * Calls the wallet requests directly, without screens, against StandInServer. User 1203 reads
 * coins and card, withdraws and exchanges, and finds both in the records; refused amounts leave
 * the gold as it was; user 1002 has no card until SaveBankCardRequest stores one. Gold counts
 * hundredths of the money amounts that withdrawals take.
 */
package com.sohu.focus.live.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.wallet.api.WalletRecordApi;
import com.sohu.focus.live.wallet.model.GetBankCardModel;
import com.sohu.focus.live.wallet.model.GetCoinIncomeModel;
import com.sohu.focus.live.wallet.model.GetExchangeModel;
import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.wallet.model.UserWalletRecord;
import com.sohu.focus.live.wallet.request.BankCardRequest;
import com.sohu.focus.live.wallet.request.CashWithdrawRequest;
import com.sohu.focus.live.wallet.request.CoinIncomeRequest;
import com.sohu.focus.live.wallet.request.ExchangeListRequest;
import com.sohu.focus.live.wallet.request.ExchangeRequest;
import com.sohu.focus.live.wallet.request.SaveBankCardRequest;
import com.sohu.focus.live.wallet.request.UserWalletRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 61: an anchor's coins as MyCoinsFragment and CashConfirmActivity load them, withdrawing,
 * exchanging coins for house tickets, the records, and a bank card saved from CashInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void withdrawAndExchangeTakeCoinsAndShowInTheRecords() throws Exception {
        Calls.loginAs("1203");
        GetCoinIncomeModel coins = Calls.send(new CoinIncomeRequest());
        long gold = Long.parseLong(coins.getData().getGold());
        // The goldValue text, cut at its first decimal point, equals gold / 100; for example,
        // 12345 gold gives a value starting "123.".
        assertEquals(String.valueOf(gold / 100), coins.getData().getGoldValue().replaceAll("\\..*", ""));
        assertEquals("6222021234567890", Calls.<GetBankCardModel>send(new BankCardRequest()).getData().getBankCardNumber());

        // Withdrawing 12.5 takes 1250 gold.
        assertEquals(200, Calls.<BaseModel>send(new CashWithdrawRequest("12.5")).getCode());
        assertEquals(String.valueOf(gold - 1250), Calls.<GetCoinIncomeModel>send(new CoinIncomeRequest()).getData().getGold());

        GetExchangeModel offers = Calls.send(new ExchangeListRequest());
        String ticketsBefore = Calls.<UserWalletModel>send(new UserWalletRequest()).getData().getTicket();
        // Exchanges the gold of the first offer, which the test expects to add 100 tickets.
        assertEquals(200, Calls.<BaseModel>send(new ExchangeRequest(offers.getData().getList().get(0).getGold())).getCode());
        assertEquals(String.valueOf(Long.parseLong(ticketsBefore) + 100), Calls.<UserWalletModel>send(new UserWalletRequest()).getData().getTicket());

        UserWalletRecord records = Calls.send(new WalletRecordApi(1));
        // The exchange is a type 4 record with -100 gold and 100 tickets, so the first offer costs
        // 100 gold; the withdrawal is a type 5 record with -1250.
        assertTrue(records.getData().getList().stream().anyMatch(r -> r.getType() == 4 && "-100".equals(r.getGold()) && "100".equals(r.getTicket())));
        assertTrue(records.getData().getList().stream().anyMatch(r -> r.getType() == 5 && "-1250".equals(r.getGold())));
    }

    @Test
    public void withdrawingMoreThanTheCoinsOrAWrongAmountIsRefused() throws Exception {
        Calls.loginAs("1203");
        String gold = Calls.<GetCoinIncomeModel>send(new CoinIncomeRequest()).getData().getGold();
        // The large withdrawal gets code 150001; a negative withdrawal and a zero exchange get
        // 400.
        assertEquals(150001, Calls.<BaseModel>send(new CashWithdrawRequest("100000")).getCode());
        assertEquals(400, Calls.<BaseModel>send(new CashWithdrawRequest("-5")).getCode());
        assertEquals(400, Calls.<BaseModel>send(new ExchangeRequest("0")).getCode());
        // None of the refused calls changed the gold.
        assertEquals(gold, Calls.<GetCoinIncomeModel>send(new CoinIncomeRequest()).getData().getGold());
    }

    @Test
    public void withdrawingNeedsABankCardWhichCashInfoSaves() throws Exception {
        Calls.loginAs("1002");
        // With no card saved, getData is null and a withdrawal gets 150002 rather than 150001.
        assertNull(Calls.<GetBankCardModel>send(new BankCardRequest()).getData());
        assertEquals(150002, Calls.<BaseModel>send(new CashWithdrawRequest("1")).getCode());

        // The card's fields go in the constructor's order, with the last two left null.
        GetBankCardModel.BankCardModel card = new GetBankCardModel.BankCardModel("Bank of Shanghai", "上海", "上海", "Pudong",
                "6222020000001111", "Agent", "310101199001011234", null, null);
        assertEquals(200, Calls.<BaseModel>send(new SaveBankCardRequest(card)).getCode());
        assertEquals("6222020000001111", Calls.<GetBankCardModel>send(new BankCardRequest()).getData().getBankCardNumber());
        // Once the card exists, the same withdrawal of 1 gets 150001, the code the large
        // withdrawal got above.
        assertEquals(150001, Calls.<BaseModel>send(new CashWithdrawRequest("1")).getCode());
    }
}
