// Part of the local replacement of the shop's GraphQL backend (stubs/server, see README): not the real backend.
package stubs.server.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * The "accounts" part of stubs/server/data/shop.json: what customers, wishlists, gift registries
 * and business accounts start from (countries and their regions, customers with their addresses,
 * the Google and Facebook identities the sign-in stand-ins hand over, gift registry types and
 * registries, business types and the business delivery methods).
 */
public final class CustomerSeed {
    public List<CountryDef> countries = new ArrayList<>();
    public List<AccountDef> customers = new ArrayList<>();
    public List<SocialDef> social = new ArrayList<>();
    public List<RegistryTypeDef> registryTypes = new ArrayList<>();
    public List<RegistryDef> registries = new ArrayList<>();
    public List<BusinessTypeDef> businessTypes = new ArrayList<>();
    public List<B2BShippingMethodDef> b2bShippingMethods = new ArrayList<>();

    public static final class CountryDef {
        public String id;
        public String name;
        public List<RegionDef> regions = new ArrayList<>();
    }

    public static final class RegionDef {
        public int id;
        public String code;
        public String name;
    }

    public static final class AccountDef {
        public String email;
        public String password;
        public String firstname;
        public String lastname;
        public String mobile;
        public String saIdNumber;
        public String dateOfBirth;
        public Integer gender;
        /** The business account card, once a business application is approved. */
        public String cardNumber;
        /** Business application status: 0 pending, 1 approved, 2 rejected; absent: no application. */
        public Integer b2bStatus;
        public List<AddressDef> addresses = new ArrayList<>();
    }

    public static final class AddressDef {
        public String label;
        public String firstname;
        public String lastname;
        public List<String> street = new ArrayList<>();
        public String suburb;
        public String city;
        public String postcode;
        public Integer regionId;
        public String country = "ZA";
        public String telephone;
        public boolean defaultShipping;
        public boolean defaultBilling;
    }

    /** A Google or Facebook identity: the token its sign-in hands over stands for this person. */
    public static final class SocialDef {
        /** google or facebook. */
        public String provider;
        public String token;
        /** google: the server auth code its sign-in hands the app, which Google's token endpoint exchanges. */
        public String authCode;
        public String email;
        public String firstname;
        public String lastname;
    }

    public static final class RegistryTypeDef {
        public String uid;
        public String label;
    }

    public static final class RegistryDef {
        public String owner;
        public String type;
        public String eventName;
        public String message;
        public String eventDate;
        public String eventCountry;
        public String eventLocation;
        /** Code of the store (division) the registry is kept in; its items are that store's products. */
        public String store;
        /** Index of the owner's address the registry delivers to. */
        public int address;
        public boolean isPublic = true;
        public List<RegistryItemDef> items = new ArrayList<>();
    }

    public static final class RegistryItemDef {
        public String sku;
        public double qty = 1;
    }

    public static final class BusinessTypeDef {
        public int id;
        public String title;
    }

    public static final class B2BShippingMethodDef {
        public String code;
        public String title;
    }
}
