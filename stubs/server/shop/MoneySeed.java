// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * The "money" part of stubs/server/data/shop.json: the store accounts customers can link (with
 * their transactions and insurance products), the rules their statements, instalments and credit
 * limits follow, the insurance plans on offer, the mobile networks airtime and data are bought
 * from, and the prepaid electricity meters and tariff value-added services sell against.
 */
public final class MoneySeed {
    /** Yearly interest (percent) of instalment plans, the terms offered (months) and the one shown first. */
    public double interestRate;
    public List<Integer> installmentTerms = new ArrayList<>();
    public int defaultInstallmentTerm;
    /** A statement's instalment: its closing balance over this many months, at least minimumInstallment. */
    public int repaymentMonths;
    public double minimumInstallment;
    /** A credit limit increase: this many times the monthly income left after costs, up to maximumCreditLimit. */
    public double limitIncreaseFactor;
    public double minimumDisposableIncome;
    public double maximumCreditLimit;
    public List<AccountDef> accounts = new ArrayList<>();
    public List<InsurancePlanDef> insurancePlans = new ArrayList<>();
    public List<MobileProviderDef> mobileProviders = new ArrayList<>();
    public ElectricityDef electricity = new ElectricityDef();

    public static final class AccountDef {
        public String number;
        public String rsaIdNumber;
        public String name;
        public String mobile;
        public String email;
        public List<String> postalAddress = new ArrayList<>();
        public String postalCode;
        public double creditLimit;
        /** Payments in are positive, purchases negative; dates count back from today. */
        public List<TransactionDef> transactions = new ArrayList<>();
        public List<ProductDef> products = new ArrayList<>();
    }

    public static final class TransactionDef {
        public int daysAgo;
        public String ref;
        public String description;
        public double amount;
    }

    /** A product held on the account (insurance plans): group = plan code, type = option. */
    public static final class ProductDef {
        public String groupCode;
        public String groupDesc;
        public String typeCode;
        public String typeDesc;
        public String joinDate;
        public String closedDate;
    }

    public static final class InsurancePlanDef {
        public String code;
        public String title;
        public String shortDescription;
        public String longDescription;
        public String image;
        public String backgroundImage;
        public String disclaimer;
        public boolean allowNew = true;
        public String readMore = "Read more";
        public String readLess = "Read less";
        public String activeAccountText;
        public String inactiveAccountText;
        public String registrationUrl;
        public List<PlanOptionDef> options = new ArrayList<>();
    }

    public static final class PlanOptionDef {
        public String code;
        public String title;
        public String description;
        /** The monthly premium. */
        public double price;
    }

    public static final class MobileProviderDef {
        public String code;
        public String name;
        public boolean airtime = true;
        public List<Double> airtimeValues = new ArrayList<>();
        public double airtimeMinimum;
        public double airtimeMaximum;
        public boolean data = true;
        public List<DataOptionDef> dataOptions = new ArrayList<>();
    }

    public static final class DataOptionDef {
        public String code;
        public String title;
        public double price;
    }

    /** Prepaid electricity: price per kWh, the fee of each purchase, the share of a purchase that recovers a meter's debt. */
    public static final class ElectricityDef {
        public double tariff;
        public double serviceCharge;
        public double debtRecoveryPercent;
        public double minimumAmount;
        public double maximumAmount;
        public List<MeterDef> meters = new ArrayList<>();
    }

    public static final class MeterDef {
        public String number;
        public String utility;
        public String vatNumber;
        /** Arrears owed on the meter, recovered from purchases. */
        public double debt;
        /** Free basic electricity: units given once a month with the first purchase. */
        public double freeUnitsPerMonth;
    }
}
